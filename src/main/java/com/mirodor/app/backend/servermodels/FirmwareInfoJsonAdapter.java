/*
 * Converts FirmwareInfo values to and from a JSON object with the keys "module" and "version". It
 * reads the same shape as FWInfo but has no required fields. Both values pass through one String
 * adapter with no null checks, so fromJson never throws for a missing or null field. An empty
 * object {} becomes FirmwareInfo(null, null). Unknown keys are skipped, and a repeated key keeps
 * its last value.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareInfoJsonAdapter extends JsonAdapter<FirmwareInfo> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    /**
     * Used for both fields, and any null it returns is kept as is.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public FirmwareInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("module", "version");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"module\", \"version\")");
        this.options = names;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "module");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…    emptySet(), \"module\")");
        this.nullableStringAdapter = adapter;
    }

    @Override
    public FirmwareInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String module = null;
        String version = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                module = this.nullableStringAdapter.fromJson(reader);
            } else if (index == 1) {
                version = this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // No validation follows endObject: whatever was seen, including nothing, goes straight to
        // the constructor.
        return new FirmwareInfo(module, version);
    }

    @Override
    public void toJson(JsonWriter writer, FirmwareInfo firmwareInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (firmwareInfo != null) {
            writer.beginObject();
            writer.name("module");
            this.nullableStringAdapter.toJson(writer, firmwareInfo.getModule());
            writer.name("version");
            this.nullableStringAdapter.toJson(writer, firmwareInfo.getVersion());
            writer.endObject();
            return;
        }
        // Reached only for a null argument. Use nullSafe() to allow nulls.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 34 is 21 for the prefix, 12 for "FirmwareInfo" and 1 for ")".
        StringBuilder builder = new StringBuilder(34);
        builder.append("GeneratedJsonAdapter(").append("FirmwareInfo").append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
