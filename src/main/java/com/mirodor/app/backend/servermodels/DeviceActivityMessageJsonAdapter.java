/*
 * Converts DeviceActivityMessage objects to and from a flat JSON object with six keys: timestamp,
 * text, referenced_device_id, type, user_id and token. The constructor builds a key table and two
 * delegate adapters once. fromJson then matches each incoming key to an index in that table and
 * fills one local per field. toJson writes the same keys from the message getters in a fixed
 * order. Every field must be non-null in both directions, so a JSON null or an absent key stops
 * reading with a JsonDataException.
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

/**
 * JSON adapter for DeviceActivityMessage.
 * <p>
 * This class provides the serialization and deserialization logic for the {@link DeviceActivityMessage}
 * data class, handling the conversion between Java objects and JSON.
 */
public final class DeviceActivityMessageJsonAdapter extends JsonAdapter<DeviceActivityMessage> {
    /**
     * Key table whose positions 0 to 5 are the case labels in fromJson; reordering the names in
     * the constructor without renumbering the switch would store values in the wrong fields.
     */
    private final JsonReader.Options options;
    /**
     * Adapter for primitive long, used only for the timestamp.
     */
    private final JsonAdapter<Long> longAdapter;
    /**
     * One adapter serves all five string fields, though it is requested under the name of the
     * first one only.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Constructs a new DeviceActivityMessageJsonAdapter.
     *
     * @param moshi The Moshi instance used for the adapter creation.
     */
    public DeviceActivityMessageJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("timestamp", "text", "referenced_device_id", "type", "user_id", "token");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"timestamp\", \"text\",\n\u2026ype\", \"user_id\", \"token\")");
        this.options = of;
        // The empty set means no qualifier annotations are applied when Moshi looks up the
        // adapter.
        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "timestamp");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::clas…Set(),\n      \"timestamp\")");
        this.longAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "text");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl…emptySet(),\n      \"text\")");
        this.stringAdapter = adapter2;
    }

    /**
     * Reads a DeviceActivityMessage object from JSON.
     *
     * @param reader The JsonReader instance for reading JSON data.
     * @return A DeviceActivityMessage object parsed from the JSON data.
     */
    @Override
    public DeviceActivityMessage fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each local stays null until its key is seen, so after the loop null means the key
            // never appeared; str to str5 hold text, referenced_device_id, type, user_id and
            // token.
            Long l = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            while (reader.hasNext()) {
                // selectName returns the key's index in options, or -1 for a name not in it; if a
                // key repeats, its case runs again and the later value replaces the earlier one.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are consumed together with their values so the reader stays
                        // aligned, for example {"extra":[1,2]} is skipped as a whole.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        l = this.longAdapter.fromJson(reader);
                        if (l == null) {
                            // A key that is present but holds JSON null is rejected here, during
                            // the loop, rather than in the missing-key checks after it.
                            JsonDataException unexpectedNull = Util.unexpectedNull("timestamp", "timestamp", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"timestam…     \"timestamp\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 1:
                        str = this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("text", "text", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"text\", \"text\",\n            reader)");
                            throw unexpectedNull2;
                        }
                        break;
                    case 2:
                        str2 = this.stringAdapter.fromJson(reader);
                        if (str2 == null) {
                            // The first name is the property deviceId, matching getDeviceId, and
                            // the second is the JSON key, so the error carries both.
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("deviceId", "referenced_device_id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"deviceId\u2026enced_device_id\", reader)");
                            throw unexpectedNull3;
                        }
                        break;
                    case 3:
                        str3 = this.stringAdapter.fromJson(reader);
                        if (str3 == null) {
                            JsonDataException unexpectedNull4 = Util.unexpectedNull("type", "type", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(\"type\", \"type\",\n            reader)");
                            throw unexpectedNull4;
                        }
                        break;
                    case 4:
                        str4 = this.stringAdapter.fromJson(reader);
                        if (str4 == null) {
                            JsonDataException unexpectedNull5 = Util.unexpectedNull("userId", "user_id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "unexpectedNull(\"userId\",\u2026       \"user_id\", reader)");
                            throw unexpectedNull5;
                        }
                        break;
                    case 5:
                        str5 = this.stringAdapter.fromJson(reader);
                        if (str5 == null) {
                            JsonDataException unexpectedNull6 = Util.unexpectedNull("token", "token", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull6, "unexpectedNull(\"token\", …ken\",\n            reader)");
                            throw unexpectedNull6;
                        }
                        break;
                }
            }
            reader.endObject();
            // Missing keys are checked only after endObject and in a fixed order, so only the
            // first absent one is reported: for {"timestamp":5,"text":"a"} the error names
            // deviceId/referenced_device_id even though type, user_id and token are absent too.
            if (l == null) {
                JsonDataException missingProperty = Util.missingProperty("timestamp", "timestamp", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"timestamp\", \"timestamp\", reader)");
                throw missingProperty;
            }
            // Unboxed only after the null check, so a primitive can be passed to the constructor.
            long longValue = l.longValue();
            if (str == null) {
                JsonDataException missingProperty2 = Util.missingProperty("text", "text", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"text\", \"text\", reader)");
                throw missingProperty2;
            } else if (str2 == null) {
                JsonDataException missingProperty3 = Util.missingProperty("deviceId", "referenced_device_id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"deviceI…_id\",\n            reader)");
                throw missingProperty3;
            } else if (str3 == null) {
                JsonDataException missingProperty4 = Util.missingProperty("type", "type", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(\"type\", \"type\", reader)");
                throw missingProperty4;
            } else if (str4 == null) {
                JsonDataException missingProperty5 = Util.missingProperty("userId", "user_id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(\"userId\", \"user_id\", reader)");
                throw missingProperty5;
            } else if (str5 != null) {
                // Reached only when all six values are non-null; the arguments follow the order
                // timestamp, text, deviceId, type, userId, token.
                return new DeviceActivityMessage(longValue, str, str2, str3, str4, str5);
            } else {
                JsonDataException missingProperty6 = Util.missingProperty("token", "token", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty6, "missingProperty(\"token\", \"token\", reader)");
                throw missingProperty6;
            }
        } catch (Throwable thrown) {
            // The catch covers IOException from the reader as well as JsonDataException, and
            // rethrow passes each on unchanged even though this override declares no checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a DeviceActivityMessage object as JSON.
     *
     * @param writer      The JsonWriter instance for writing JSON data.
     * @param deviceActivityMessage The DeviceActivityMessage object to serialize.
     * @throws IOException If an I/O error occurs while writing the JSON data.
     */
    @Override
    public void toJson(JsonWriter writer, DeviceActivityMessage deviceActivityMessage) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null message is refused instead of being written as JSON null; callers that need null
        // output wrap this adapter with nullSafe().
        if (deviceActivityMessage != null) {
            writer.beginObject();
            writer.name("timestamp");
            // The primitive timestamp is boxed to fit the Long adapter, and every key written here
            // must match the options table so the output can be read back.
            this.longAdapter.toJson(writer, Long.valueOf(deviceActivityMessage.getTimestamp()));
            writer.name("text");
            this.stringAdapter.toJson(writer, deviceActivityMessage.getText());
            writer.name("referenced_device_id");
            this.stringAdapter.toJson(writer, deviceActivityMessage.getDeviceId());
            writer.name("type");
            this.stringAdapter.toJson(writer, deviceActivityMessage.getType());
            writer.name("user_id");
            this.stringAdapter.toJson(writer, deviceActivityMessage.getUserId());
            writer.name("token");
            this.stringAdapter.toJson(writer, deviceActivityMessage.getToken());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * Returns a string representation of the DeviceActivityMessageJsonAdapter.
     *
     * @return A string representation of the DeviceActivityMessageJsonAdapter.
     */
    @Override
    public String toString() {
        // Capacity 43 is the exact output length: 20 for GeneratedJsonAdapter, 2 for the
        // parentheses and 21 for DeviceActivityMessage.
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("DeviceActivityMessage");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // treats the catch block as ending there.
        throw (T) thrown;
    }
}
