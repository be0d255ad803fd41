/*
 * Converts a UserSettingResponse to and from a JSON object with two required members: "message",
 * which holds a Setting, and "status", which holds a string. The constructor gets one delegate
 * adapter per member from the given Moshi, and both fromJson and toJson pass each member's value
 * through those delegates. Reading accepts the members in any order and skips unknown ones. An
 * explicit null or a missing member ends reading with a JsonDataException.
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

public final class UserSettingResponseJsonAdapter extends JsonAdapter<UserSettingResponse> {
    public static final int $stable = 8;
    private final JsonAdapter<Setting> settingAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * The position of each name in this array is the index that selectName returns: 0 for
     * "message" and 1 for "status". If the array is reordered, the switch cases in fromJson must
     * be swapped to match.
     */
    private final JsonReader.Options options;

    public UserSettingResponseJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of(new String[]{"message", "status"});
        this.options = options;
        JsonAdapter settingAdapter = moshi.adapter(Setting.class, SetsKt.emptySet(), "message");
        this.settingAdapter = settingAdapter;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public UserSettingResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each holder stays null until its key is read. If a key appears twice, the later value
        // overwrites the earlier one.
        Setting nullableSetting = null;
        String nullableString = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Names not in options return -1. Both the name and its value must be consumed so
                // the reader stops at the next member.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    nullableSetting = this.settingAdapter.fromJson(reader);
                    if (nullableSetting != null) break;
                    JsonDataException jsonDataException = Util.unexpectedNull("message", "message", reader);
                    throw jsonDataException;
                }
                case 1: {
                    nullableString = this.stringAdapter.fromJson(reader);
                    if (nullableString != null) break;
                    JsonDataException jsonDataException = Util.unexpectedNull("status", "status", reader);
                    throw jsonDataException;
                }
            }
        }
        // The closing brace is consumed first, so the missing-member checks below run only after
        // the whole object has been read.
        reader.endObject();
        // This check runs before the one for status, so an object missing both members is reported
        // as missing "message".
        if (nullableSetting == null) {
            JsonDataException jsonDataException = Util.missingProperty("message", "message", reader);
            throw jsonDataException;
        }
        Setting message = nullableSetting;
        if (nullableString == null) {
            JsonDataException jsonDataException = Util.missingProperty("status", "status", reader);
            throw jsonDataException;
        }
        String status = nullableString;
        return new UserSettingResponse(message, status);
    }

    @Override
    public void toJson(JsonWriter writer, UserSettingResponse value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Members are always written in the order "message", then "status", whatever order they
        // were read in.
        writer.name("message");
        this.settingAdapter.toJson(writer, value_.getMessage());
        writer.name("status");
        this.stringAdapter.toJson(writer, value_.getStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        // A capacity of 41 is exactly the length of the result: 20 for "GeneratedJsonAdapter", 19
        // for "UserSettingResponse" and 2 for the parentheses.
        StringBuilder stringBuilder = new StringBuilder(41);
        StringBuilder builder = stringBuilder.append("GeneratedJsonAdapter");
        builder.append('(');
        String string = builder.append("UserSettingResponse").append(')').toString();
        return string;
    }
}
