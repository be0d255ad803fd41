/*
 * Reads and writes AddEmergencyContactRequest as a JSON object with one required key, user_ids,
 * which holds a list of strings. The constructor resolves a List<String> adapter from Moshi.
 * fromJson skips every other key and builds the request only after the object has closed. toJson
 * writes only that one key.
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

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class AddEmergencyContactRequestJsonAdapter extends JsonAdapter<AddEmergencyContactRequest> {
    /**
     * Holds only user_ids, so selectName returns 0 for that key and -1 for any other.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<List<String>> listOfStringAdapter;

    public AddEmergencyContactRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("user_ids");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"user_ids\")");
        this.options = options;
        // Types.newParameterizedType builds the List<String> type, so Moshi returns a collection
        // adapter whose elements are read and written as strings.
        JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "userIds");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…tySet(),\n      \"userIds\")");
        this.listOfStringAdapter = adapter;
    }

    @Override
    public AddEmergencyContactRequest fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            List<String> userIds = null;
            while (reader.hasNext()) {
                // Unknown keys are skipped with their values; if user_ids repeats, the last list
                // read is kept.
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        userIds = listOfStringAdapter.fromJson(reader);
                        // An explicit null fails here, while an empty array is accepted and gives
                        // an empty list.
                        if (userIds == null) {
                            JsonDataException exception = Util.unexpectedNull("userIds", "user_ids", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"userIds\"\u2026      \"user_ids\", reader)");
                            throw exception;
                        }
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // If user_ids never appeared, the request is not built and missingProperty reports the
            // absent key.
            if (userIds != null) {
                return new AddEmergencyContactRequest(userIds);
            }
            JsonDataException exception = Util.missingProperty("userIds", "user_ids", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"userIds\", \"user_ids\", reader)");
            throw exception;
        } catch (Throwable thrown) {
            // Passes the JsonDataExceptions above on unchanged; rethrow also lets checked
            // IOExceptions from the reader leave this method.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AddEmergencyContactRequest value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is rejected; nullSafe() is needed to write null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("user_ids");
        // The delegate writes the list as a JSON array of strings.
        listOfStringAdapter.toJson(writer, value_.getUserIds());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Builds the label GeneratedJsonAdapter(AddEmergencyContactRequest); 48 is only the
        // builder's starting capacity.
        String sb = new StringBuilder(48).append("GeneratedJsonAdapter(").append("AddEmergencyContactRequest").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
