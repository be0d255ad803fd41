/*
 * Reads and writes SignOutUserAccountRequest as a JSON object with the single key phone_acc_id,
 * using one String adapter from Moshi. fromJson requires that key with a non-null value and
 * ignores all other keys. toJson writes exactly that one key.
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

public final class SignOutUserAccountRequestJsonAdapter extends JsonAdapter<SignOutUserAccountRequest> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public SignOutUserAccountRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // With only one name, selectName yields 0 for phone_acc_id and -1 for anything else.
        JsonReader.Options of = JsonReader.Options.of("phone_acc_id");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"phone_acc_id\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "phoneAccId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…et(),\n      \"phoneAccId\")");
        this.stringAdapter = adapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public SignOutUserAccountRequest fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Stays null until the key is read, which is how the final check detects that it is
            // absent.
            String str = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = this.stringAdapter.fromJson(jsonReader);
                        // An explicit null value fails here, before the rest of the object is
                        // read.
                        if (str == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("phoneAccId", "phone_acc_id", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"phoneAcc…  \"phone_acc_id\", reader)");
                            throw unexpectedNull;
                        }
                    } else {
                        continue;
                    }
                } else {
                    // Other keys are dropped by skipping the pending name and then its value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Example: {"phone_acc_id":"a1","x":true} gives a request holding a1. Both {} and
            // {"x":true} fail with a missing-property error that names phoneAccId and
            // phone_acc_id.
            if (str != null) {
                return new SignOutUserAccountRequest(str);
            }
            JsonDataException missingProperty = Util.missingProperty("phoneAccId", "phone_acc_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"phoneAc…, \"phone_acc_id\", reader)");
            throw missingProperty;
        } catch (Throwable undeclared$) {
            // Reader and data exceptions leave this method unchanged.
            throw rethrow$(undeclared$);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, SignOutUserAccountRequest signOutUserAccountRequest) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (signOutUserAccountRequest != null) {
            jsonWriter.beginObject();
            jsonWriter.name("phone_acc_id");
            this.stringAdapter.toJson(jsonWriter, signOutUserAccountRequest.getPhoneAccId());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // A capacity of 47 is 21 for the prefix, 25 for the type name and 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SignOutUserAccountRequest");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
