/*
 * Reads and writes RemoteAlertStatesResponse as a JSON object with a string "status" and an array
 * "states" of alert states. The array, and every element in it, is decoded by the
 * List<RemoteAlertState> adapter the given Moshi builds. fromJson then requires both keys. Unknown
 * keys are skipped, and toJson always writes status before states.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteAlertStatesResponseJsonAdapter extends JsonAdapter<RemoteAlertStatesResponse> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Built from a parameterized List type so Moshi can resolve an element adapter for
     * RemoteAlertState. A plain List.class lookup would lose the element type.
     */
    private final JsonAdapter<List<RemoteAlertState>> listOfRemoteAlertStateAdapter;

    public RemoteAlertStatesResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is status and index 1 is states. This must stay in step with the switch below.
        JsonReader.Options names = JsonReader.Options.of("status", "states");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"status\", \"states\")");
        this.options = names;
        JsonAdapter<String> statusAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(statusAdapter, "moshi.adapter(String::cl…ptySet(),\n      \"status\")");
        this.stringAdapter = statusAdapter;
        // The property name remoteAlertStates differs from the JSON key "states", and the error
        // messages below report both.
        JsonAdapter<List<RemoteAlertState>> statesAdapter = moshi.adapter(Types.newParameterizedType(List.class, RemoteAlertState.class), SetsKt.emptySet(), "remoteAlertStates");
        Intrinsics.checkNotNullExpressionValue(statesAdapter, "moshi.adapter(Types.newP…t(), \"remoteAlertStates\")");
        this.listOfRemoteAlertStateAdapter = statesAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public RemoteAlertStatesResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String status = null;
        List<RemoteAlertState> list = null;
        while (true) {
            boolean hasNext = reader.hasNext();
            if (!hasNext) {
                break;
            }
            switch (reader.selectName(this.options)) {
                // Unrecognised keys are skipped together with their values, so extra server fields
                // do not break parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    String parsedStatus = this.stringAdapter.fromJson(reader);
                    if (parsedStatus == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("status", "status", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"status\",…        \"status\", reader)");
                        throw unexpectedNull;
                    }
                    status = parsedStatus;
                    break;
                case 1:
                    // Only a JSON null for the whole array is rejected here. An empty array passes
                    // this check, and errors inside elements come from the element adapter.
                    List<RemoteAlertState> remoteAlertStates = this.listOfRemoteAlertStateAdapter.fromJson(reader);
                    if (remoteAlertStates == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("remoteAlertStates", "states", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"remoteAl…tates\", \"states\", reader)");
                        throw unexpectedNull;
                    }
                    list = remoteAlertStates;
                    break;
            }
        }
        reader.endObject();
        // status is validated first. Missing both keys reports status only.
        if (status == null) {
            JsonDataException missingProperty = Util.missingProperty("status", "status", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"status\", \"status\", reader)");
            throw missingProperty;
        } else if (list != null) {
            // The decoded list is stored as the delegate returned it.
            return new RemoteAlertStatesResponse(status, list);
        } else {
            JsonDataException missingProperty = Util.missingProperty("remoteAlertStates", "states", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"remoteA…        \"states\", reader)");
            throw missingProperty;
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, RemoteAlertStatesResponse value_) throws IOException {
        RemoteAlertStatesResponse remoteAlertStatesResponse = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null response throws instead of emitting JSON null.
        Objects.requireNonNull(remoteAlertStatesResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("status");
        this.stringAdapter.toJson(writer, remoteAlertStatesResponse.getStatus());
        writer.name("states");
        this.listOfRemoteAlertStateAdapter.toJson(writer, remoteAlertStatesResponse.getRemoteAlertStates());
        writer.endObject();
    }

    public String toString() {
        // 21 + 25 + 1 characters for the prefix, "RemoteAlertStatesResponse" and ")" give the
        // capacity of 47.
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RemoteAlertStatesResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
