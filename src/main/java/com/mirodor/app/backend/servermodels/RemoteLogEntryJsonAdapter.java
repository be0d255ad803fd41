/*
 * Reads and writes RemoteLogEntry as a JSON object with keys id, timestamp, event and arguments.
 * Only id is required and non-null. The other three go through nullable adapters, so a JSON null
 * and a missing key both give null. Unlike the alert adapters, the required-field check and the
 * construction happen inside the read loop, at the point where the object has no more entries.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteLogEntryJsonAdapter extends JsonAdapter<RemoteLogEntry> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Requested for the boxed Long.class, so a null or missing timestamp is allowed.
     */
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Decodes arguments as an object whose values are strings. The map adapter decides how it
     * handles values of other kinds.
     */
    private final JsonAdapter<Map<String, String>> nullableMapOfStringStringAdapter;

    public RemoteLogEntryJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is id, 1 timestamp, 2 event and 3 arguments, as used by the switch below.
        JsonReader.Options names = JsonReader.Options.of("id", "timestamp", "event", "arguments");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"id\", \"timestamp\", \"event\",\n      \"arguments\")");
        this.options = names;
        JsonAdapter<String> idAdapterLocal = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(idAdapterLocal, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
        this.stringAdapter = idAdapterLocal;
        JsonAdapter<Long> timestampAdapterLocal = moshi.adapter(Long.class, SetsKt.emptySet(), "timestamp");
        Intrinsics.checkNotNullExpressionValue(timestampAdapterLocal, "moshi.adapter(Long::clas… emptySet(), \"timestamp\")");
        this.nullableLongAdapter = timestampAdapterLocal;
        JsonAdapter<String> eventAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "event");
        Intrinsics.checkNotNullExpressionValue(eventAdapter, "moshi.adapter(String::cl…     emptySet(), \"event\")");
        this.nullableStringAdapter = eventAdapter;
        // Types.newParameterizedType keeps both type arguments so Moshi can choose String adapters
        // for keys and values.
        JsonAdapter<Map<String, String>> argumentsAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), SetsKt.emptySet(), "arguments");
        Intrinsics.checkNotNullExpressionValue(argumentsAdapter, "moshi.adapter(Types.newP… emptySet(), \"arguments\")");
        this.nullableMapOfStringStringAdapter = argumentsAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public RemoteLogEntry fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long timestamp = null;
        Map<String, String> map = null;
        String id = null;
        String event = null;
        // The loop ends only by returning or throwing. Once hasNext is false, the object is closed
        // and id is checked in the same branch.
        while (true) {
            boolean hasNext = reader.hasNext();
            if (!hasNext) {
                reader.endObject();
                // For example, {"id":"a","extra":1} skips "extra" and returns RemoteLogEntry("a",
                // null, null, null). An object without id throws missingProperty.
                if (id != null) {
                    return new RemoteLogEntry(id, timestamp, event, map);
                }
                JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"id\", reader)");
                throw missingProperty;
            }
            switch (reader.selectName(this.options)) {
                // Skipping both name and value keeps the reader in step on unknown keys.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    String parsedId = this.stringAdapter.fromJson(reader);
                    // An explicit null id is rejected at once, which is a different error from a
                    // missing id.
                    if (parsedId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"id\", \"id\", reader)");
                        throw unexpectedNull;
                    }
                    id = parsedId;
                    break;
                case 1:
                    // A null or missing timestamp both end as null, so the two cases cannot be
                    // told apart after parsing.
                    timestamp = this.nullableLongAdapter.fromJson(reader);
                    break;
                case 2:
                    event = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    // A later "arguments" key replaces an earlier map entirely; the two are not
                    // merged.
                    map = this.nullableMapOfStringStringAdapter.fromJson(reader);
                    break;
            }
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, RemoteLogEntry value_) throws IOException {
        RemoteLogEntry remoteLogEntry = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null entry throws. Callers needing null support must wrap this adapter with
        // nullSafe.
        Objects.requireNonNull(remoteLogEntry, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, remoteLogEntry.getId());
        writer.name("timestamp");
        // All four keys are always written. Null optional values are passed on to their nullable
        // delegates.
        this.nullableLongAdapter.toJson(writer, remoteLogEntry.getTimestamp());
        writer.name("event");
        this.nullableStringAdapter.toJson(writer, remoteLogEntry.getEvent());
        writer.name("arguments");
        this.nullableMapOfStringStringAdapter.toJson(writer, remoteLogEntry.getArguments());
        writer.endObject();
    }

    public String toString() {
        // 21 + 14 + 1 characters for the prefix, "RemoteLogEntry" and ")" give the capacity of 36.
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RemoteLogEntry");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
