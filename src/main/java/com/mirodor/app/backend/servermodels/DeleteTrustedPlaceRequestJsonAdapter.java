/*
 * Converts between a DeleteTrustedPlaceRequest and a one-key JSON object, using a String adapter
 * resolved once in the constructor and shared by fromJson and toJson. fromJson skips unknown keys
 * and throws JsonDataException when "trusted_place_id" is null or absent, so every returned
 * request carries a non-null id. toJson writes the key back.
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

/**
 * Reads and writes a body whose only field is the required key "trusted_place_id". Here its value
 * is a string, while CurrentGalriVik reads the same key as a nullable Long.
 */
public final class DeleteTrustedPlaceRequestJsonAdapter extends JsonAdapter<DeleteTrustedPlaceRequest> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public DeleteTrustedPlaceRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("trusted_place_id");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"trusted_place_id\")");
        this.options = options;
        // The lookup is labelled with the property name "id"; the JSON key it reads is
        // "trusted_place_id".
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;
    }

    /**
     * The String adapter reads a JSON number as its text, so {"trusted_place_id": 12} gives the id
     * "12", and toJson later writes it back as the string "12".
     */
    @Override
    public DeleteTrustedPlaceRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    id = this.stringAdapter.fromJson(reader);
                    // An explicit null is rejected immediately, with both the property and the key
                    // named.
                    if (id == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "trusted_place_id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"id\",\n   \u2026rusted_place_id\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Unknown keys are consumed together with their values, so the loop continues at
                // the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // id is still null here only when the key never appeared, as for {} or {"other": 1}.
        if (id != null) {
            return new DeleteTrustedPlaceRequest(id);
        }
        JsonDataException missingProperty = Util.missingProperty("id", "trusted_place_id", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"trusted_place_id\", reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, DeleteTrustedPlaceRequest deleteTrustedPlaceRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is refused; nullSafe() must wrap the adapter to write null.
        if (deleteTrustedPlaceRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("trusted_place_id");
        this.stringAdapter.toJson(writer, deleteTrustedPlaceRequest.getId());
        writer.endObject();
    }

    /**
     * Returns GeneratedJsonAdapter(DeleteTrustedPlaceRequest), whatever the builder's initial
     * capacity.
     */
    @Override
    public String toString() {
        String result;
        StringBuilder builder = new StringBuilder(47);
        builder.append("GeneratedJsonAdapter(");
        builder.append("DeleteTrustedPlaceRequest");
        builder.append(')');
        result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
