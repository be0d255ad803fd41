/*
 * Converts between a two-key JSON object and a CurrentSafeZone, using one nullable String adapter
 * for both keys. fromJson stores the "id" key as address and the "name" key as source and skips
 * any other key. It never fails on a missing or null value, and toJson writes the same two keys
 * back.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentSafeZoneJsonAdapter extends JsonAdapter<CurrentSafeZone> {
    public static final int $stable = 8;
    /**
     * Index 0 is "id" and index 1 is "name"; the branches in fromJson depend on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public CurrentSafeZoneJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("id", "name");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"name\")");
        this.options = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "address");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026   emptySet(), \"address\")");
        this.nullableStringAdapter = adapter;
    }

    /**
     * Both fields are optional, so {} yields a CurrentSafeZone with null address and null source,
     * and a repeated key keeps its last value.
     */
    @Override
    public CurrentSafeZone fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String address = null;
        String source = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        source = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    address = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // An unrecognised key is skipped together with its value, so the next hasNext call
                // sees the following key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new CurrentSafeZone(address, source);
    }

    /**
     * Always writes both keys, handing null values to the nullable adapter; a null zone itself is
     * refused.
     */
    @Override
    public void toJson(JsonWriter writer, CurrentSafeZone currentSafeZone) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (currentSafeZone == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.nullableStringAdapter.toJson(writer, currentSafeZone.getAddress());
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, currentSafeZone.getSource());
        writer.endObject();
    }

    @Override
    public String toString() {
        String result;
        StringBuilder builder = new StringBuilder(37);
        builder.append("GeneratedJsonAdapter(");
        builder.append("CurrentSafeZone");
        builder.append(')');
        result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
