/*
 * Reads and writes a VerifyZipCode as a JSON object with the required members "valid" (a boolean)
 * and "status" (a string). The constructor looks up both delegate adapters in the given Moshi
 * once, and the reading and writing paths share them. fromJson takes members in any order, ignores
 * unknown names and records each value in a nullable holder. It then throws JsonDataException if
 * either member was null or absent.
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

public final class VerifyZipCodeJsonAdapter extends JsonAdapter<VerifyZipCode> {
    public static final int $stable = 8;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * selectName matches names by their position in this array, giving 0 for "valid" and 1 for
     * "status", which are the case labels in fromJson.
     */
    private final JsonReader.Options options;

    public VerifyZipCodeJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of(new String[]{"valid", "status"});
        this.options = options;
        // Boolean.TYPE asks Moshi for the primitive boolean adapter, which matches the boolean
        // valid argument of VerifyZipCode.
        JsonAdapter booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "valid");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public VerifyZipCode fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Null marks a member not yet read. If a key appears more than once, the later value wins.
        Boolean nullableBoolean = null;
        String nullableString = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A name absent from options returns -1. Its name and value are both skipped to
                // stay aligned on the next member.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    nullableBoolean = this.booleanAdapter.fromJson(reader);
                    if (nullableBoolean != null) break;
                    JsonDataException jsonDataException = Util.unexpectedNull("valid", "valid", reader);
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
        // The object is closed before validation, so missing members are reported only after
        // everything has been read.
        reader.endObject();
        if (nullableBoolean == null) {
            JsonDataException jsonDataException = Util.missingProperty("valid", "valid", reader);
            throw jsonDataException;
        }
        // The null check just above rules out a NullPointerException from this unboxing.
        boolean valid = nullableBoolean;
        if (nullableString == null) {
            JsonDataException jsonDataException = Util.missingProperty("status", "status", reader);
            throw jsonDataException;
        }
        String status = nullableString;
        return new VerifyZipCode(valid, status);
    }

    @Override
    public void toJson(JsonWriter writer, VerifyZipCode value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("valid");
        this.booleanAdapter.toJson(writer, value_.getValid());
        writer.name("status");
        this.stringAdapter.toJson(writer, value_.getStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 35 equals the output length: 20 for "GeneratedJsonAdapter", 13 for "VerifyZipCode" and 2
        // for the parentheses.
        StringBuilder stringBuilder = new StringBuilder(35);
        StringBuilder builder = stringBuilder.append("GeneratedJsonAdapter");
        builder.append('(');
        String string = builder.append("VerifyZipCode").append(')').toString();
        return string;
    }
}
