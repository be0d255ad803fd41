/*
 * Converts RefreshFCMToken objects to and from a JSON object with five string keys, using one
 * String adapter for every field. fromJson reads keys in any order into locals and checks that all
 * five were present only after the object ends. toJson writes the same five keys in the same
 * order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class RefreshFCMTokenJsonAdapter extends JsonAdapter<RefreshFCMToken> {
    public static final int $stable = 8;
    /**
     * selectName returns a key's position in this list, so each switch case number below must
     * match the order of these names: 0 is phone_acc_id and 4 is phone_timezone.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public RefreshFCMTokenJsonAdapter(Moshi moshi) {
        super();
        options = JsonReader.Options.of("phone_acc_id", "fcm_token", "phone_OS", "phone_lang", "phone_timezone");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "phoneAccId");
    }

    @Override
    public RefreshFCMToken fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String phoneAccId = null;
        String fcmToken = null;
        String phoneOS = null;
        String phoneLang = null;
        String localTime = null;
        while (reader.hasNext()) {
            // -1 means the key is not in the table; selectName leaves that name unread, so
            // skipName must consume it before skipValue discards the value, including any nested
            // object or array.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value. An explicit JSON null throws at
                    // once, naming both the property and the JSON key.
                    phoneAccId = stringAdapter.fromJson(reader);
                    if (phoneAccId == null) {
                        throw Util.unexpectedNull("phoneAccId", "phone_acc_id", reader);
                    }
                    break;
                case 1:
                    fcmToken = stringAdapter.fromJson(reader);
                    if (fcmToken == null) {
                        throw Util.unexpectedNull("fcmToken", "fcm_token", reader);
                    }
                    break;
                case 2:
                    phoneOS = stringAdapter.fromJson(reader);
                    if (phoneOS == null) {
                        throw Util.unexpectedNull("phoneOS", "phone_OS", reader);
                    }
                    break;
                case 3:
                    phoneLang = stringAdapter.fromJson(reader);
                    if (phoneLang == null) {
                        throw Util.unexpectedNull("phone_lang", "phone_lang", reader);
                    }
                    break;
                case 4:
                    // The phone_timezone key fills the localTime property, so here the JSON name
                    // and the model name differ.
                    localTime = stringAdapter.fromJson(reader);
                    if (localTime == null) {
                        throw Util.unexpectedNull("localTime", "phone_timezone", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        // Absence can only be detected once the whole object has been read; for example
        // {"phone_acc_id":"a"} passes the loop and then fails on fcm_token, the first missing
        // field in this order.
        reader.endObject();
        if (phoneAccId == null) {
            throw Util.missingProperty("phoneAccId", "phone_acc_id", reader);
        }
        if (fcmToken == null) {
            throw Util.missingProperty("fcmToken", "fcm_token", reader);
        }
        if (phoneOS == null) {
            throw Util.missingProperty("phoneOS", "phone_OS", reader);
        }
        if (phoneLang == null) {
            throw Util.missingProperty("phone_lang", "phone_lang", reader);
        }
        if (localTime == null) {
            throw Util.missingProperty("localTime", "phone_timezone", reader);
        }
        return new RefreshFCMToken(phoneAccId, fcmToken, phoneOS, phoneLang, localTime);
    }

    @Override
    public void toJson(JsonWriter writer, RefreshFCMToken value) throws IOException {
        // Null is refused here, so callers who need null support wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("phone_acc_id");
        stringAdapter.toJson(writer, value.getPhoneAccId());
        writer.name("fcm_token");
        stringAdapter.toJson(writer, value.getFcmToken());
        writer.name("phone_OS");
        stringAdapter.toJson(writer, value.getPhoneOS());
        writer.name("phone_lang");
        stringAdapter.toJson(writer, value.getPhone_lang());
        writer.name("phone_timezone");
        stringAdapter.toJson(writer, value.getLocalTime());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 37 is the exact result length: 21 characters for GeneratedJsonAdapter(, 15 for
        // RefreshFCMToken and 1 for the closing parenthesis.
        return new StringBuilder(37).append("GeneratedJsonAdapter(").append("RefreshFCMToken").append(')')
                .toString();
    }
}
