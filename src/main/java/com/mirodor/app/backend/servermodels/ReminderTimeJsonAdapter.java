/*
 * Converts ReminderTime to and from a JSON object with integer keys hours and minutes. fromJson
 * collects both values as boxed Integers and unboxes them into the constructor only after
 * confirming each was present. toJson boxes the two int getters and writes them in the same key
 * order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class ReminderTimeJsonAdapter extends JsonAdapter<ReminderTime> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;

    public ReminderTimeJsonAdapter(Moshi moshi) {
        super();
        options = JsonReader.Options.of("hours", "minutes");
        intAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "hours");
    }

    @Override
    public ReminderTime fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // These are boxed so that null can mean the key has not appeared yet, while a real 0, as
        // in {"hours":0,"minutes":0}, still counts as a value.
        Integer hours = null;
        Integer minutes = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    hours = intAdapter.fromJson(reader);
                    // An explicit JSON null is rejected with both names rather than defaulted to
                    // 0.
                    if (hours == null) {
                        throw Util.unexpectedNull("hours", "hours", reader);
                    }
                    break;
                case 1:
                    minutes = intAdapter.fromJson(reader);
                    if (minutes == null) {
                        throw Util.unexpectedNull("minutes", "minutes", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // The checks run in field order, so {"minutes":5} fails on hours. {"hours":7,"minutes":30}
        // gives ReminderTime(7, 30), with the values passed through unchanged.
        if (hours == null) {
            throw Util.missingProperty("hours", "hours", reader);
        }
        // Unboxing must come after the null check above; in the other order a missing key would
        // raise a NullPointerException instead of the descriptive missing-property error.
        int hoursValue = hours;
        if (minutes == null) {
            throw Util.missingProperty("minutes", "minutes", reader);
        }
        int minutesValue = minutes;
        return new ReminderTime(hoursValue, minutesValue);
    }

    @Override
    public void toJson(JsonWriter writer, ReminderTime value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("hours");
        intAdapter.toJson(writer, Integer.valueOf(value.getHours()));
        writer.name("minutes");
        intAdapter.toJson(writer, Integer.valueOf(value.getMinutes()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 34 is the exact length: 21 for GeneratedJsonAdapter(, 12 for ReminderTime and 1
        // for the closing parenthesis.
        return new StringBuilder(34).append("GeneratedJsonAdapter(").append("ReminderTime").append(')').toString();
    }
}
