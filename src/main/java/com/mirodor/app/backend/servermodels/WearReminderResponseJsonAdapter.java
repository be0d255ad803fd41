/*
 * Converts a WearReminderResponse to and from a JSON object with a nested "reminder_time" value
 * and a "status" string. The constructor gets a ReminderTime adapter and a String adapter from
 * Moshi. fromJson hands the nested value to the first of these, so its layout is whatever the
 * adapter for ReminderTime reads and writes. Both properties are required: a null or absent value
 * raises a JsonDataException, while unknown keys are skipped.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class WearReminderResponseJsonAdapter extends JsonAdapter<WearReminderResponse> {
    public static final int $stable = 8;

    @Override
    public String toString() {
        // 42 matches the result exactly: 20 characters for the prefix, 20 for
        // "WearReminderResponse" and 2 for the parentheses.
        int capacity = 42;
        StringBuilder sb2 = new StringBuilder(capacity);
        sb2.append("GeneratedJsonAdapter");
        sb2.append('(');
        sb2.append("WearReminderResponse");
        sb2.append(')');
        String result = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    private final JsonReader.Options options;
    private final JsonAdapter<ReminderTime> reminderTimeAdapter;
    private final JsonAdapter<String> stringAdapter;

    public WearReminderResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The key indices are 0 for reminder_time and 1 for status; the nested if-chain in
        // fromJson tests them in that order.
        JsonReader.Options nameOptions = JsonReader.Options.of("reminder_time", "status");
        Intrinsics.checkNotNullExpressionValue(nameOptions, "of(\"reminder_time\", \"status\")");
        this.options = nameOptions;
        Set emptySet = SetsKt.emptySet();
        JsonAdapter adapter = moshi.adapter(ReminderTime.class, emptySet, "reminderTime");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(ReminderTi…ptySet(), \"reminderTime\")");
        this.reminderTimeAdapter = adapter;
        Set emptySet2 = SetsKt.emptySet();
        JsonAdapter adapter2 = moshi.adapter(String.class, emptySet2, "status");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl…ptySet(),\n      \"status\")");
        this.stringAdapter = adapter2;
    }

    @Override
    public WearReminderResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        ReminderTime reminderTime = null;
        String status = null;
        while (reader.hasNext()) {
            // selectName returns the index of the matching key or -1. The -1 path skips the name
            // and then the entire value, including any nested object or array.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    status = stringAdapter.fromJson(reader);
                    if (status == null) {
                        JsonDataException exception = Util.unexpectedNull("status", "status", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"status\",…        \"status\", reader)");
                        throw exception;
                    }
                    continue;
                }
                // Index 0 lands here. The ReminderTime adapter consumes the whole nested value,
                // which leaves the reader positioned at the next key or at the end of the object.
                reminderTime = reminderTimeAdapter.fromJson(reader);
                // An explicit null is rejected like an absent key, but with an unexpectedNull
                // error that names the JSON key "reminder_time".
                if (reminderTime == null) {
                    JsonDataException exception = Util.unexpectedNull("reminderTime", "reminder_time", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"reminder… \"reminder_time\", reader)");
                    throw exception;
                }
                continue;
            }
            // Unknown name: skip it together with its value
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // This check runs only after endObject, and reminderTime is checked before status, so an
        // empty object {} reports reminderTime as missing.
        if (reminderTime == null) {
            JsonDataException exception = Util.missingProperty("reminderTime", "reminder_time", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"reminde…ime\",\n            reader)");
            throw exception;
        }
        if (status == null) {
            JsonDataException exception = Util.missingProperty("status", "status", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"status\", \"status\", reader)");
            throw exception;
        }
        return new WearReminderResponse(reminderTime, status);
    }

    @Override
    public void toJson(JsonWriter writer, WearReminderResponse value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("reminder_time");
            // The nested value goes to the ReminderTime adapter, which writes it under the key
            // just named.
            this.reminderTimeAdapter.toJson(writer, value_.getReminderTime());
            writer.name("status");
            this.stringAdapter.toJson(writer, value_.getStatus());
            writer.endObject();
            return;
        }
        // Reached only when value_ is null. Null is refused here instead of being written as JSON
        // null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
