/*
 * Converts FWInfo values to and from a JSON object with the keys "module" and "version". Both are
 * strings that must be present and non-null. Reading walks the object once, matches each key
 * against a prebuilt name table and skips unknown keys. The two fields are checked when they are
 * read and again after the object closes. Writing emits both keys in a fixed order and refuses a
 * null FWInfo.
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

public final class FWInfoJsonAdapter extends JsonAdapter<FWInfo> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public FWInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The table's positions fix the indexes that selectName returns in fromJson: 0 for module
        // and 1 for version. Reordering these names would swap the branches.
        JsonReader.Options names = JsonReader.Options.of("module", "version");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"module\", \"version\")");
        this.options = names;
        // One String adapter serves both fields because they share a type.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "module");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…ptySet(),\n      \"module\")");
        this.stringAdapter = adapter;
    }

    @Override
    public FWInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String module = null;
        String version = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 means the key is not in the table, so the name and its whole value are skipped,
            // even a nested object. This keeps the reader in step with the stream.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // A repeated key overwrites the earlier value. A null here fails at once instead
                // of waiting for the missing-field check.
                module = this.stringAdapter.fromJson(reader);
                if (module == null) {
                    JsonDataException exception = Util.unexpectedNull("module", "module", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"module\",…        \"module\", reader)");
                    throw exception;
                }
            } else if (index == 1 && (version = this.stringAdapter.fromJson(reader)) == null) {
                JsonDataException exception = Util.unexpectedNull("version", "version", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"version\"…       \"version\", reader)");
                throw exception;
            }
        }
        reader.endObject();
        // Presence is checked only after endObject, so key order does not matter. If both keys are
        // absent, the error names module because it is tested first.
        if (module == null) {
            JsonDataException exception = Util.missingProperty("module", "module", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"module\", \"module\", reader)");
            throw exception;
        } else if (version != null) {
            return new FWInfo(module, version);
        } else {
            JsonDataException exception = Util.missingProperty("version", "version", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"version\", \"version\", reader)");
            throw exception;
        }
    }

    @Override
    public void toJson(JsonWriter writer, FWInfo fWInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (fWInfo != null) {
            writer.beginObject();
            writer.name("module");
            this.stringAdapter.toJson(writer, fWInfo.getModule());
            writer.name("version");
            this.stringAdapter.toJson(writer, fWInfo.getVersion());
            writer.endObject();
            return;
        }
        // Reached only for a null argument. Callers that need nulls must wrap this adapter with
        // nullSafe().
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 28 is the exact output length: 21 for "GeneratedJsonAdapter(", 6 for "FWInfo"
        // and 1 for ")".
        StringBuilder builder = new StringBuilder(28);
        builder.append("GeneratedJsonAdapter(").append("FWInfo").append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
