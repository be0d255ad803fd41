/*
 * Converts Feature values to and from a JSON object with the keys "days", "id", "mode",
 * "email_allowed" and "sms_allowed". Only id is required: reading rejects a null or absent id. The
 * other four fields stay null when their key is missing or holds JSON null. Unknown keys are
 * skipped, and a repeated key keeps its last value. Writing emits all five names in a fixed order
 * and hands each field value, null or not, to its adapter.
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

public final class FeatureJsonAdapter extends JsonAdapter<Feature> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    /**
     * Two String adapters are kept apart: this one for the required id, and nullableStringAdapter
     * for mode, whose null is allowed.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Shared by email_allowed and sms_allowed. Boolean.class is the boxed type, so null can stand
     * for a value that was not sent.
     */
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    /**
     * The boxed Integer lets days stay null when its key is absent or null.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public FeatureJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order here drives the branches in fromJson: days 0, id 1, mode 2, email_allowed 3,
        // sms_allowed 4.
        JsonReader.Options names = JsonReader.Options.of("days", "id", "mode", "email_allowed", "sms_allowed");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"days\", \"id\", \"mode\",…_allowed\", \"sms_allowed\")");
        this.options = names;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "days");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class…      emptySet(), \"days\")");
        this.nullableIntAdapter = intAdapter;
        JsonAdapter<String> idAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(idAdapter, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
        this.stringAdapter = idAdapter;
        JsonAdapter<String> modeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "mode");
        Intrinsics.checkNotNullExpressionValue(modeAdapter, "moshi.adapter(String::cl…      emptySet(), \"mode\")");
        this.nullableStringAdapter = modeAdapter;
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "emailAllowed");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::c…ptySet(), \"emailAllowed\")");
        this.nullableBooleanAdapter = booleanAdapter;
    }

    @Override
    public Feature fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer days = null;
        String id = null;
        String mode = null;
        Boolean emailAllowed = null;
        Boolean smsAllowed = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unmatched key has its name and value skipped together, which keeps the reader in
            // step with the stream.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // No null check here: a JSON null or a missing key leaves days null.
                days = this.nullableIntAdapter.fromJson(reader);
            } else if (index == 1) {
                id = this.stringAdapter.fromJson(reader);
                // id is the only field with a check. A JSON null fails here, and the error names
                // both the property and the key.
                if (id == null) {
                    JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                    throw exception;
                }
            } else if (index == 2) {
                mode = this.nullableStringAdapter.fromJson(reader);
            } else if (index == 3) {
                emailAllowed = this.nullableBooleanAdapter.fromJson(reader);
            } else if (index == 4) {
                smsAllowed = this.nullableBooleanAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // For {"id":"x"} this yields Feature(null, "x", null, null, null). Without id,
        // missingProperty is thrown even if every other key is present.
        if (id != null) {
            return new Feature(days, id, mode, emailAllowed, smsAllowed);
        }
        JsonDataException exception = Util.missingProperty("id", "id", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
        throw exception;
    }

    @Override
    public void toJson(JsonWriter writer, Feature feature) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (feature != null) {
            writer.beginObject();
            writer.name("days");
            this.nullableIntAdapter.toJson(writer, feature.getDays());
            writer.name("id");
            this.stringAdapter.toJson(writer, feature.getId());
            writer.name("mode");
            this.nullableStringAdapter.toJson(writer, feature.getMode());
            writer.name("email_allowed");
            this.nullableBooleanAdapter.toJson(writer, feature.getEmailAllowed());
            writer.name("sms_allowed");
            this.nullableBooleanAdapter.toJson(writer, feature.getSmsAllowed());
            writer.endObject();
            return;
        }
        // Reached only for a null argument. Wrapping with nullSafe() is how a caller writes nulls.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 29 is 21 for the prefix, 7 for "Feature" and 1 for the closing parenthesis.
        StringBuilder builder = new StringBuilder(29);
        builder.append("GeneratedJsonAdapter(").append("Feature").append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
