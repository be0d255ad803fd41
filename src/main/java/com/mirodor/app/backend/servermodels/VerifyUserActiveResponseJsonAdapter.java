/*
 * Converts a VerifyUserActiveResponse to and from a JSON object with a required string "status"
 * and a required boolean "active". Unlike the neighbouring adapters, "status" comes first here, in
 * the options array, in the validation order and in the written output. The constructor gets both
 * delegate adapters from Moshi. fromJson fills nullable holders while it skips unknown members,
 * then rejects nulls and absences with JsonDataException before it builds the result.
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

public final class VerifyUserActiveResponseJsonAdapter extends JsonAdapter<VerifyUserActiveResponse> {
    public static final int $stable = 8;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * The index selectName returns follows this array, so case 0 handles "status" and case 1
     * handles "active". Swapping the entries without swapping the cases would send each value to
     * the wrong adapter.
     */
    private final JsonReader.Options options;

    public VerifyUserActiveResponseJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of(new String[]{"status", "active"});
        this.options = options;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        this.stringAdapter = stringAdapter;
        // Boolean.TYPE gives the primitive boolean adapter that the boolean "active" argument of
        // the constructor expects.
        JsonAdapter booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "active");
        this.booleanAdapter = booleanAdapter;
    }

    @Override
    public VerifyUserActiveResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each holder is null until its key is read, and a repeated key overwrites the previous
        // value.
        String nullableString = null;
        Boolean nullableBoolean = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown names come back as -1. Both the name and the value are consumed so that
                // the loop resumes at the next member.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    nullableString = this.stringAdapter.fromJson(reader);
                    if (nullableString != null) break;
                    JsonDataException jsonDataException = Util.unexpectedNull("status", "status", reader);
                    throw jsonDataException;
                }
                case 1: {
                    nullableBoolean = this.booleanAdapter.fromJson(reader);
                    if (nullableBoolean != null) break;
                    JsonDataException jsonDataException = Util.unexpectedNull("active", "active", reader);
                    throw jsonDataException;
                }
            }
        }
        // The closing brace is read before the checks, so errors for absent members come only
        // after a complete object.
        reader.endObject();
        // When both members are absent, this check throws first, so the error names "status".
        if (nullableString == null) {
            JsonDataException jsonDataException = Util.missingProperty("status", "status", reader);
            throw jsonDataException;
        }
        String status = nullableString;
        if (nullableBoolean == null) {
            JsonDataException jsonDataException = Util.missingProperty("active", "active", reader);
            throw jsonDataException;
        }
        boolean active = nullableBoolean;
        return new VerifyUserActiveResponse(status, active);
    }

    @Override
    public void toJson(JsonWriter writer, VerifyUserActiveResponse value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("status");
        this.stringAdapter.toJson(writer, value_.getStatus());
        writer.name("active");
        this.booleanAdapter.toJson(writer, value_.getActive());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 46 is the exact result length: 20 for "GeneratedJsonAdapter", 24 for
        // "VerifyUserActiveResponse" and 2 for the parentheses.
        StringBuilder stringBuilder = new StringBuilder(46);
        StringBuilder builder = stringBuilder.append("GeneratedJsonAdapter");
        builder.append('(');
        String string = builder.append("VerifyUserActiveResponse").append(')').toString();
        return string;
    }
}
