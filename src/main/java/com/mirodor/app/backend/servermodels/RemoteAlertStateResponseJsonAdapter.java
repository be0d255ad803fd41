/*
 * Reads and writes RemoteAlertStateResponse as a JSON object with a string "status" and a nested
 * object "state". The nested object is handed to whatever adapter the given Moshi returns for
 * RemoteAlertState, so its own rules for required fields apply inside. Both keys are required and
 * neither may be JSON null; unknown keys are skipped and a repeated key keeps its last value.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteAlertStateResponseJsonAdapter extends JsonAdapter<RemoteAlertStateResponse> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Obtained from Moshi rather than built here, so nested parsing and any errors it throws come
     * from the adapter registered for RemoteAlertState.
     */
    private final JsonAdapter<RemoteAlertState> remoteAlertStateAdapter;

    public RemoteAlertStateResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is status and index 1 is state, matching the switch cases in fromJson.
        JsonReader.Options names = JsonReader.Options.of("status", "state");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"status\", \"state\")");
        this.options = names;
        JsonAdapter<String> statusAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(statusAdapter, "moshi.adapter(String::cl…ptySet(),\n      \"status\")");
        this.stringAdapter = statusAdapter;
        // The property is named remoteAlertState while the JSON key is "state". Error messages use
        // both names.
        JsonAdapter<RemoteAlertState> stateAdapter = moshi.adapter(RemoteAlertState.class, SetsKt.emptySet(), "remoteAlertState");
        Intrinsics.checkNotNullExpressionValue(stateAdapter, "moshi.adapter(RemoteAler…et(), \"remoteAlertState\")");
        this.remoteAlertStateAdapter = stateAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public RemoteAlertStateResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String status = null;
        RemoteAlertState state = null;
        while (true) {
            boolean hasNext = reader.hasNext();
            if (!hasNext) {
                break;
            }
            switch (reader.selectName(this.options)) {
                // Unknown keys are passed over whole, including any nested value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit null is refused at once. Absence is caught only after endObject.
                    String parsedStatus = this.stringAdapter.fromJson(reader);
                    if (parsedStatus == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("status", "status", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"status\",…        \"status\", reader)");
                        throw unexpectedNull;
                    }
                    status = parsedStatus;
                    break;
                case 1:
                    // If the nested adapter throws, the exception passes straight up and no
                    // response is built.
                    RemoteAlertState parsedState = this.remoteAlertStateAdapter.fromJson(reader);
                    if (parsedState == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("remoteAlertState", "state", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"remoteAl…tState\", \"state\", reader)");
                        throw unexpectedNull;
                    }
                    state = parsedState;
                    break;
            }
        }
        reader.endObject();
        // status is checked before state, so when both keys are missing the error names status.
        if (status == null) {
            JsonDataException missingProperty = Util.missingProperty("status", "status", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"status\", \"status\", reader)");
            throw missingProperty;
        } else if (state != null) {
            return new RemoteAlertStateResponse(status, state);
        } else {
            JsonDataException missingProperty = Util.missingProperty("remoteAlertState", "state", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"remoteA…         \"state\", reader)");
            throw missingProperty;
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, RemoteAlertStateResponse value_) throws IOException {
        RemoteAlertStateResponse remoteAlertStateResponse = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only a non-null response can be written. Both keys are always emitted, status first.
        Objects.requireNonNull(remoteAlertStateResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("status");
        this.stringAdapter.toJson(writer, remoteAlertStateResponse.getStatus());
        writer.name("state");
        // The nested state is written by the same delegate that reads it, so the two directions
        // use one format.
        this.remoteAlertStateAdapter.toJson(writer, remoteAlertStateResponse.getRemoteAlertState());
        writer.endObject();
    }

    public String toString() {
        // 21 + 24 + 1 characters for the prefix, "RemoteAlertStateResponse" and ")" give the
        // capacity of 46.
        StringBuilder sb = new StringBuilder(46);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RemoteAlertStateResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
