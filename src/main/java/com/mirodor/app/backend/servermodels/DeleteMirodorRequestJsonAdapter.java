/*
 * Converts between a DeleteMirodorRequest and a JSON object whose one required key, "device_id",
 * holds a string. fromJson reads that key through a String adapter resolved once in the
 * constructor and skips every other key. It fails if the value is null or the key is absent, and
 * toJson writes the same key back.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteMirodorRequestJsonAdapter extends JsonAdapter<DeleteMirodorRequest> {
    public static final int $stable = 8;
    /**
     * Holds only "device_id", so selectName returns 0 for it and -1 for any other key.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public DeleteMirodorRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("device_id");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"device_id\")");
        this.options = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026ySet(),\n      \"deviceId\")");
        this.stringAdapter = adapter;
    }

    /**
     * Parsing {"device_id": "a1", "x": 1} skips x and returns a request with "a1". If the key is
     * repeated, the last value is used.
     */
    @Override
    public DeleteMirodorRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String deviceId = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    deviceId = this.stringAdapter.fromJson(reader);
                    // A JSON null for device_id fails here rather than later, so the error points
                    // at the path of the offending value.
                    if (deviceId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("deviceId", "device_id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"deviceId\u2026     \"device_id\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Skipping both the name and the value keeps the reader aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For {} the loop ends with deviceId still null, and the method fails with missingProperty
        // naming both deviceId and device_id.
        if (deviceId != null) {
            return new DeleteMirodorRequest(deviceId);
        }
        JsonDataException missingProperty = Util.missingProperty("deviceId", "device_id", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"deviceId\", \"device_id\", reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, DeleteMirodorRequest deleteMirodorRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refused with a NullPointerException; nullSafe() is needed for null output.
        if (deleteMirodorRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("device_id");
        this.stringAdapter.toJson(writer, deleteMirodorRequest.getDeviceId());
        writer.endObject();
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(DeleteMirodorRequest), whatever the adapter's
     * state.
     */
    @Override
    public String toString() {
        String result;
        StringBuilder builder = new StringBuilder(41);
        builder.append("GeneratedJsonAdapter(");
        builder.append("DeleteMirodorRequest");
        builder.append(')');
        result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
