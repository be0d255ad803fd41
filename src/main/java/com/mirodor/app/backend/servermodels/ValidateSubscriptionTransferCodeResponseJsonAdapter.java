/*
 * Serialises and deserialises a ValidateSubscriptionTransferCodeResponse as a JSON object with two
 * required members, "valid" (a boolean) and "status" (a string). One delegate adapter per member
 * is fetched from Moshi in the constructor and used by both fromJson and toJson. Reading tolerates
 * any member order and extra members. A JSON null for either member, or a missing member, throws a
 * JsonDataException, so a returned object always has both values set.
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

public final class ValidateSubscriptionTransferCodeResponseJsonAdapter extends JsonAdapter<ValidateSubscriptionTransferCodeResponse> {
    public static final int $stable = 8;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * selectName reports a match as its index in this array: 0 for "valid" and 1 for "status".
     * These indices are the switch cases in fromJson.
     */
    private final JsonReader.Options options;

    public ValidateSubscriptionTransferCodeResponseJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of(new String[]{"valid", "status"});
        this.options = options;
        // The primitive boolean adapter is requested through Boolean.TYPE, in line with the
        // boolean constructor argument.
        JsonAdapter booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "valid");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public ValidateSubscriptionTransferCodeResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // The holders start as null to mark a member not yet seen. When a key is repeated, its
        // last value is kept.
        Boolean nullableBoolean = null;
        String nullableString = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the name is not in options. Skipping both the name and its value leaves
                // the reader at the next member or at the end of the object.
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
        // The object must be closed before validating, so a missing member is detected only after
        // the whole object has been consumed.
        reader.endObject();
        if (nullableBoolean == null) {
            JsonDataException jsonDataException = Util.missingProperty("valid", "valid", reader);
            throw jsonDataException;
        }
        // The preceding null check ensures this unboxing never meets a null.
        boolean valid = nullableBoolean;
        if (nullableString == null) {
            JsonDataException jsonDataException = Util.missingProperty("status", "status", reader);
            throw jsonDataException;
        }
        String status = nullableString;
        return new ValidateSubscriptionTransferCodeResponse(valid, status);
    }

    @Override
    public void toJson(JsonWriter writer, ValidateSubscriptionTransferCodeResponse value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("valid");
        this.booleanAdapter.toJson(writer, value_.getValid());
        writer.name("status");
        // "status" is always written after "valid", in the same order as the options array.
        this.stringAdapter.toJson(writer, value_.getStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 62 is exactly the output length: 20 for "GeneratedJsonAdapter", 40 for
        // "ValidateSubscriptionTransferCodeResponse" and 2 for the parentheses.
        StringBuilder stringBuilder = new StringBuilder(62);
        StringBuilder builder = stringBuilder.append("GeneratedJsonAdapter");
        builder.append('(');
        String string = builder.append("ValidateSubscriptionTransferCodeResponse").append(')').toString();
        return string;
    }
}
