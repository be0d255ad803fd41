/*
 * Converts between a VerifyZipCodeRequest and a JSON object holding one "zip_code" string, in both
 * directions. The constructor builds the key lookup table and gets a String adapter from Moshi.
 * fromJson and toJson only read these two final fields, so one instance can be reused across
 * calls. Reading rejects a null or absent zip code with a JsonDataException, and writing rejects a
 * null request.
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

public final class VerifyZipCodeRequestJsonAdapter extends JsonAdapter<VerifyZipCodeRequest> {
    public static final int $stable = 8;

    @Override
    public String toString() {
        // 42 is exactly the length of the result: 20 characters for the prefix, 20 for the type
        // name and 2 for the parentheses, so the builder never has to grow.
        int capacity = 42;
        StringBuilder sb2 = new StringBuilder(capacity);
        sb2.append("GeneratedJsonAdapter");
        sb2.append('(');
        sb2.append("VerifyZipCodeRequest");
        sb2.append(')');
        String result = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public VerifyZipCodeRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options nameOptions = JsonReader.Options.of("zip_code");
        Intrinsics.checkNotNullExpressionValue(nameOptions, "of(\"zip_code\")");
        this.options = nameOptions;
        Set emptySet = SetsKt.emptySet();
        JsonAdapter adapter = moshi.adapter(String.class, emptySet, "zipCode");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…tySet(),\n      \"zipCode\")");
        this.stringAdapter = adapter;
    }

    @Override
    public VerifyZipCodeRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String zipCode = null;
        while (reader.hasNext()) {
            // selectName gives 0 for "zip_code" and -1 for any other key, and it leaves an
            // unmatched key unread, which is why the -1 path skips the name before the value.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                zipCode = stringAdapter.fromJson(reader);
                // An explicit JSON null is rejected here; if the key appears twice, the last value
                // wins.
                if (zipCode == null) {
                    JsonDataException exception = Util.unexpectedNull("zipCode", "zip_code", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"zipCode\"…      \"zip_code\", reader)");
                    throw exception;
                }
                continue;
            }
            // Unknown name: skip it together with its value
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Runs only after the whole object has been consumed, so {"zip":"123"} skips the unknown
        // key and then fails here as missing.
        if (zipCode == null) {
            JsonDataException exception = Util.missingProperty("zipCode", "zip_code", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"zipCode\", \"zip_code\", reader)");
            throw exception;
        }
        return new VerifyZipCodeRequest(zipCode);
    }

    @Override
    public void toJson(JsonWriter writer, VerifyZipCodeRequest value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("zip_code");
            this.stringAdapter.toJson(writer, value_.getZipCode());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
