/*
 * Reads and writes a ValidatePhoneNumberChangeResponse as a JSON object whose members "valid" (a
 * boolean) and "status" (a string) are both required. The constructor resolves the two delegate
 * adapters once, and both directions of conversion reuse them. fromJson loops over the members in
 * any order, skips unknown names, and fills two nullable holders. It then checks that both were
 * set before calling the constructor. toJson emits the two members in a fixed order.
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

public final class ValidatePhoneNumberChangeResponseJsonAdapter extends JsonAdapter<ValidatePhoneNumberChangeResponse> {
    public static final int $stable = 8;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * selectName returns the index of the matching name in this array, so the order "valid",
     * "status" must stay in step with cases 0 and 1 below.
     */
    private final JsonReader.Options options;

    public ValidatePhoneNumberChangeResponseJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of(new String[]{"valid", "status"});
        this.options = options;
        // Boolean.TYPE selects the primitive boolean adapter, which fits the boolean value passed
        // to the response constructor.
        JsonAdapter booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "valid");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public ValidatePhoneNumberChangeResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Null in a holder means the key has not been read yet. A duplicate key replaces the
        // earlier value.
        Boolean nullableBoolean = null;
        String nullableString = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A name not listed in options yields -1. Its name and value are both skipped so
                // that hasNext and selectName keep working on the next member.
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
        // Consuming the closing brace before the checks means an absent member is reported only
        // once the entire object has been read.
        reader.endObject();
        // "valid" is checked first, so when both members are absent the error names "valid".
        if (nullableBoolean == null) {
            JsonDataException jsonDataException = Util.missingProperty("valid", "valid", reader);
            throw jsonDataException;
        }
        boolean valid = nullableBoolean;
        if (nullableString == null) {
            JsonDataException jsonDataException = Util.missingProperty("status", "status", reader);
            throw jsonDataException;
        }
        String status = nullableString;
        return new ValidatePhoneNumberChangeResponse(valid, status);
    }

    @Override
    public void toJson(JsonWriter writer, ValidatePhoneNumberChangeResponse value_) throws IOException {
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
        // 55 matches the result exactly: "GeneratedJsonAdapter" has 20 characters,
        // "ValidatePhoneNumberChangeResponse" has 33, and the parentheses add 2.
        StringBuilder stringBuilder = new StringBuilder(55);
        StringBuilder builder = stringBuilder.append("GeneratedJsonAdapter");
        builder.append('(');
        String string = builder.append("ValidatePhoneNumberChangeResponse").append(')').toString();
        return string;
    }
}
