/*
 * Maps a ValidateEmailChangeResponse to and from a JSON object with two required members, "valid"
 * (a boolean) and "status" (a string). The constructor gets one delegate adapter per member from
 * Moshi. fromJson gathers the values into nullable holders and builds the result only when both
 * are present. toJson writes them back through the same delegates. Unknown members are skipped,
 * and a null or absent member raises a JsonDataException.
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

public final class ValidateEmailChangeResponseJsonAdapter extends JsonAdapter<ValidateEmailChangeResponse> {
    public static final int $stable = 8;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Each name's position here is the index selectName returns, so "valid" is handled by case 0
     * and "status" by case 1 in fromJson.
     */
    private final JsonReader.Options options;

    public ValidateEmailChangeResponseJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of(new String[]{"valid", "status"});
        this.options = options;
        // Boolean.TYPE asks Moshi for the primitive boolean adapter, which matches the boolean
        // argument the response constructor takes.
        JsonAdapter booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "valid");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public ValidateEmailChangeResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // A boxed holder lets null mean "not seen yet". A repeated key overwrites the earlier
        // value, so the last one wins.
        Boolean nullableBoolean = null;
        String nullableString = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unrecognised names return -1, and both the name and its value are skipped to
                // keep the reader aligned on the next member.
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
        // The object is closed before validation, so missing-member errors are raised only after
        // all members have been read.
        reader.endObject();
        if (nullableBoolean == null) {
            JsonDataException jsonDataException = Util.missingProperty("valid", "valid", reader);
            throw jsonDataException;
        }
        // The throw just above ensures the holder is non-null, so this unboxing cannot throw.
        boolean valid = nullableBoolean;
        if (nullableString == null) {
            JsonDataException jsonDataException = Util.missingProperty("status", "status", reader);
            throw jsonDataException;
        }
        String status = nullableString;
        return new ValidateEmailChangeResponse(valid, status);
    }

    @Override
    public void toJson(JsonWriter writer, ValidateEmailChangeResponse value_) throws IOException {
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
        // 49 is the exact length of the result: 20 characters for "GeneratedJsonAdapter", 27 for
        // "ValidateEmailChangeResponse" and 2 parentheses.
        StringBuilder stringBuilder = new StringBuilder(49);
        StringBuilder builder = stringBuilder.append("GeneratedJsonAdapter");
        builder.append('(');
        String string = builder.append("ValidateEmailChangeResponse").append(')').toString();
        return string;
    }
}
