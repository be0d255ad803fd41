/*
 * Converts SubscriptionInfo values to and from a JSON object with the keys subscription and
 * status, using Moshi. The constructor fetches an adapter for the nested Subscription type and one
 * for String. fromJson passes each key to these adapters and builds the result only when both keys
 * were present and non-null. toJson writes both keys back in that order.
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

public final class SubscriptionInfoJsonAdapter extends JsonAdapter<SubscriptionInfo> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Subscription> subscriptionAdapter;

    public SubscriptionInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is subscription and index 1 is status; the branches in fromJson use these
        // indices.
        JsonReader.Options of = JsonReader.Options.of("subscription", "status");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"subscription\", \"status\")");
        this.options = of;
        // Decoding of the nested object is left entirely to whatever adapter Moshi has for
        // Subscription.
        JsonAdapter<Subscription> adapter = moshi.adapter(Subscription.class, SetsKt.emptySet(), "subscription");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Subscripti…ptySet(), \"subscription\")");
        this.subscriptionAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl…ptySet(),\n      \"status\")");
        this.stringAdapter = adapter2;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public SubscriptionInfo fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Both start as null so the checks after the loop can tell when a key is missing.
            Subscription subscription = null;
            String str = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        // The nested object is read in full by its adapter, which leaves the
                        // reader at the next key.
                        subscription = this.subscriptionAdapter.fromJson(jsonReader);
                        // A JSON null for subscription is rejected at once rather than treated as
                        // missing.
                        if (subscription == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("subscription", "subscription", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"subscrip…, \"subscription\", reader)");
                            throw unexpectedNull;
                        }
                    } else if (selectName == 1) {
                        str = this.stringAdapter.fromJson(jsonReader);
                        if (str == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("status", "status", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"status\",…        \"status\", reader)");
                            throw unexpectedNull2;
                        }
                    } else {
                        continue;
                    }
                } else {
                    // An unmatched name is still pending, so it is skipped and then its value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // subscription is checked before status, so when both are missing the error names
            // subscription. Example: {"status":"active"} fails for subscription, while the same
            // object with a subscription value added builds a SubscriptionInfo.
            if (subscription == null) {
                JsonDataException missingProperty = Util.missingProperty("subscription", "subscription", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"subscri…ion\",\n            reader)");
                throw missingProperty;
            } else if (str != null) {
                return new SubscriptionInfo(subscription, str);
            } else {
                JsonDataException missingProperty2 = Util.missingProperty("status", "status", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"status\", \"status\", reader)");
                throw missingProperty2;
            }
        } catch (Throwable undeclared$) {
            // Exceptions from the reader and the adapters propagate unchanged.
            throw rethrow$(undeclared$);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, SubscriptionInfo subscriptionInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (subscriptionInfo != null) {
            jsonWriter.beginObject();
            jsonWriter.name("subscription");
            // The nested adapter writes the Subscription as the value of this key.
            this.subscriptionAdapter.toJson(jsonWriter, subscriptionInfo.getSubscription());
            jsonWriter.name("status");
            this.stringAdapter.toJson(jsonWriter, subscriptionInfo.getStatus());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // A capacity of 38 is 21 for the prefix, 16 for the type name and 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SubscriptionInfo");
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
