/*
 * Converts DeviceActivityResponse objects to and from a JSON object with a nested message, handled
 * by a NotificationHistory adapter, and a status string. fromJson matches keys by their index in
 * the options table, skips unknown keys and requires both fields to be present and non-null.
 * toJson writes the two keys in the same order and refuses a null response.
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
 * JSON adapter for DeviceActivityResponse.
 *
 * This class provides the serialization and deserialization logic for the
 * {@link DeviceActivityResponse} data class, handling the conversion between Java objects
 * and JSON.
 */
public final class DeviceActivityResponseJsonAdapter extends JsonAdapter<DeviceActivityResponse> {
    /**
     * Index 0 is message and 1 is status; the if-chain in fromJson depends on this order.
     */
    private final JsonReader.Options options;
    /**
     * Reads and writes the value under message; what that nested value must contain is decided by
     * the adapter Moshi returns for NotificationHistory.
     */
    private final JsonAdapter<NotificationHistory> notificationHistoryAdapter;
    private final JsonAdapter<String> stringAdapter;

    /**
     * Constructs a new DeviceActivityResponseJsonAdapter.
     *
     * @param moshi The Moshi instance used for the adapter creation.
     */
    public DeviceActivityResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("message", "status");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"message\", \"status\")");
        this.options = of;
        JsonAdapter<NotificationHistory> adapter = moshi.adapter(NotificationHistory.class, SetsKt.emptySet(), "message");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Notificati…a, emptySet(), \"message\")");
        this.notificationHistoryAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl…ptySet(),\n      \"status\")");
        this.stringAdapter = adapter2;
    }

    /**
     * Reads a DeviceActivityResponse object from JSON.
     *
     * @param reader The JsonReader instance for reading JSON data.
     * @return A DeviceActivityResponse object parsed from the JSON data.
     */
    @Override
    public DeviceActivityResponse fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Both stay null until their key is read, and a repeated key overwrites the earlier
            // value.
            NotificationHistory notificationHistory = null;
            String str = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // selectName gives -1 for names outside options; with a two-name table the only
                // other results are 0 and 1.
                if (selectName != -1) {
                    if (selectName == 0) {
                        notificationHistory = this.notificationHistoryAdapter.fromJson(reader);
                        if (notificationHistory == null) {
                            // A JSON null under message fails at once, and the error names both
                            // the property and the JSON key.
                            JsonDataException unexpectedNull = Util.unexpectedNull("message", "message", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"message\", \"message\", reader)");
                            throw unexpectedNull;
                        }
                    } else if (selectName == 1) {
                        str = this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("status", "status", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"status\",…        \"status\", reader)");
                            throw unexpectedNull2;
                        }
                    }
                } else {
                    // Both the name and its whole value must be skipped, or the next selectName
                    // would land on the unknown value instead of a key.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // message is checked first, so when both keys are absent, as in {}, the error names
            // message only.
            if (notificationHistory == null) {
                JsonDataException missingProperty = Util.missingProperty("message", "message", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"message\", \"message\", reader)");
                throw missingProperty;
            } else if (str != null) {
                // Both values are known to be non-null at this point.
                return new DeviceActivityResponse(notificationHistory, str);
            } else {
                JsonDataException missingProperty2 = Util.missingProperty("status", "status", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"status\", \"status\", reader)");
                throw missingProperty2;
            }
        } catch (Throwable thrown) {
            // Passes IOException and JsonDataException through unchanged, although this override
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a DeviceActivityResponse object as JSON.
     *
     * @param writer          The JsonWriter instance for writing JSON data.
     * @param activityResponse The DeviceActivityResponse object to serialize.
     * @throws IOException If an I/O error occurs while writing the JSON data.
     */
    @Override
    public void toJson(JsonWriter writer, DeviceActivityResponse activityResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response throws NullPointerException; wrapping the adapter with nullSafe() lets
        // null be written as JSON null.
        if (activityResponse != null) {
            writer.beginObject();
            writer.name("message");
            this.notificationHistoryAdapter.toJson(writer, activityResponse.getMessage());
            writer.name("status");
            this.stringAdapter.toJson(writer, activityResponse.getStatus());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 44 is the exact length of GeneratedJsonAdapter(DeviceActivityResponse): 20 plus 2
        // parentheses plus 22 characters.
        StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("DeviceActivityResponse");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable is thrown as it is; the declared return
        // type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
