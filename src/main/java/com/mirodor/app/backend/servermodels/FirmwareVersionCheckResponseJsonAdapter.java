/*
 * Converts FirmwareVersionCheckResponse values to and from a JSON object whose one known key,
 * "updates_available", holds a string stored in the property id. The key is required and must not
 * be null. Every other key is skipped. Writing emits just that key from the stored id.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareVersionCheckResponseJsonAdapter extends JsonAdapter<FirmwareVersionCheckResponse> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    /**
     * Looked up under the property name id, while the same value travels as updates_available on
     * the wire.
     */
    private final JsonAdapter<String> stringAdapter;

    public FirmwareVersionCheckResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("updates_available");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"updates_available\")");
        this.options = names;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;
    }

    @Override
    public FirmwareVersionCheckResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // The branches are inverted compared with the other adapters here: a matched key is
            // read and an unmatched one is skipped. With one name in the table, index is 0
            // whenever it is not -1.
            if (index != -1) {
                // The value is assigned inside the condition, so a repeated key replaces the
                // earlier one before the null check runs.
                if (index == 0 && (id = this.stringAdapter.fromJson(reader)) == null) {
                    JsonDataException exception = Util.unexpectedNull("id", "updates_available", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\",\n   …dates_available\", reader)");
                    throw exception;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For {"updates_available":"abc","x":3} the result is built with id "abc" and x is
        // ignored. {} throws missingProperty.
        if (id != null) {
            return new FirmwareVersionCheckResponse(id);
        }
        JsonDataException exception = Util.missingProperty("id", "updates_available", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"updates_available\", reader)");
        throw exception;
    }

    @Override
    public void toJson(JsonWriter writer, FirmwareVersionCheckResponse firmwareVersionCheckResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (firmwareVersionCheckResponse != null) {
            writer.beginObject();
            writer.name("updates_available");
            this.stringAdapter.toJson(writer, firmwareVersionCheckResponse.getId());
            writer.endObject();
            return;
        }
        // Reached only for a null argument. Use nullSafe() to allow nulls.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 50 is 21 for the prefix, 28 for "FirmwareVersionCheckResponse" and 1 for ")".
        StringBuilder builder = new StringBuilder(50);
        builder.append("GeneratedJsonAdapter(").append("FirmwareVersionCheckResponse").append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
