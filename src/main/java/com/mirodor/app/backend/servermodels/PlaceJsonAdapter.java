/*
 * Converts between a JSON object and a Place holding an optional address string and an optional
 * trusted place id. The constructor builds the key table and the two value adapters once, and
 * fromJson and toJson reuse them on every call. Both values are nullable, so reading never fails
 * because a key is absent or null. An empty object yields a Place with both values null, and an
 * absent key cannot be told apart from one whose value is null.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceJsonAdapter extends JsonAdapter<Place> {

    /**
     * Key table for selectName: position 0 is "address" and position 1 is "trusted_place_id",
     * matching the branches in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;

    public PlaceJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> emptySet = SetsKt.emptySet();

        options = JsonReader.Options.of("address", "trusted_place_id");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"address\", \"trusted_place_id\")");
        JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "address");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…   emptySet(), \"address\")");
        nullableStringAdapter = adapter;
        JsonAdapter<Long> adapter2 = moshi.adapter(Long.class, SetsKt.emptySet(), "trusted_place_id");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Long::clas…et(), \"trusted_place_id\")");
        nullableLongAdapter = adapter2;
    }

    @Override
    public Place fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String address = null;
        Long trustedPlaceId = null;
        while (reader.hasNext()) {
            // selectName returns the matched key's position in options, or -1 when the key is not
            // in the table. An unknown key has both its name and its value skipped, so the reader
            // stays on the next key. A repeated key overwrites the value read earlier.
            int selectName = reader.selectName(options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        trustedPlaceId = nullableLongAdapter.fromJson(reader);
                    }
                } else {
                    address = nullableStringAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }

        // endObject consumes the closing brace, leaving the reader positioned for any enclosing
        // parser.
        reader.endObject();
        return new Place(address, trustedPlaceId);
    }

    @Override
    public void toJson(JsonWriter writer, Place place) throws IOException {
        // A null Place is refused with NullPointerException, so callers that need to write null
        // must wrap this adapter with nullSafe().
        if (place != null) {
            Intrinsics.checkNotNullParameter(writer, "writer");
            writer.beginObject();
            writer.name("address");
            nullableStringAdapter.toJson(writer, place.getAddress());
            writer.name("trusted_place_id");
            nullableLongAdapter.toJson(writer, place.getTrusted_place_id());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity of 27 is the exact output length: 21 characters for
        // "GeneratedJsonAdapter(", 5 for "Place" and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(27);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Place");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
