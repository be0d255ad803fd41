/*
 * Maps RegisterUserAccountRequest to and from a JSON object with ten string keys, seven of them
 * required and three optional. fromJson reads keys in any order into locals. Required keys go
 * through stringAdapter with a null check, while photo_url, profile_role and fcm_token go through
 * nullableStringAdapter with no check. After the object ends, fromJson verifies that the seven
 * required keys were seen and calls the constructor in table order. toJson emits all ten keys in
 * that same order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class RegisterUserAccountRequestJsonAdapter extends JsonAdapter<RegisterUserAccountRequest> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * This adapter has the same String type as stringAdapter. The separate field only marks which
     * values may be null, because the null checks themselves live in fromJson and not in the
     * adapters.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public RegisterUserAccountRequestJsonAdapter(Moshi moshi) {
        super();
        // These positions drive the switch: 0 to 2 are name, email and phone_number; 3 and 4 are
        // the optional photo and role; 5 to 8 are the device fields; 9 is fcm_token.
        options = JsonReader.Options.of("name", "email", "phone_number", "photo_url", "profile_role", "phone_acc_id",
                "phone_OS", "phone_lang", "phone_timezone", "fcm_token");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "photoUrl");
    }

    @Override
    public RegisterUserAccountRequest fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String name = null;
        String email = null;
        String phoneNumber = null;
        String photoUrl = null;
        String profileRole = null;
        String phoneAccId = null;
        String phoneOS = null;
        String phoneLang = null;
        String phoneTimezone = null;
        String fcmToken = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Unknown keys are skipped whole, so extra fields do not break parsing; skipName
                // is required because selectName did not consume the unmatched name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 1:
                    email = stringAdapter.fromJson(reader);
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader);
                    }
                    break;
                case 2:
                    phoneNumber = stringAdapter.fromJson(reader);
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phone_number", reader);
                    }
                    break;
                case 3:
                    // Optional field: an absent key and an explicit null both leave photoUrl null,
                    // and neither one throws.
                    photoUrl = nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    profileRole = nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    phoneAccId = stringAdapter.fromJson(reader);
                    if (phoneAccId == null) {
                        throw Util.unexpectedNull("phoneAccId", "phone_acc_id", reader);
                    }
                    break;
                case 6:
                    phoneOS = stringAdapter.fromJson(reader);
                    if (phoneOS == null) {
                        throw Util.unexpectedNull("phoneOS", "phone_OS", reader);
                    }
                    break;
                case 7:
                    phoneLang = stringAdapter.fromJson(reader);
                    if (phoneLang == null) {
                        throw Util.unexpectedNull("phoneLang", "phone_lang", reader);
                    }
                    break;
                case 8:
                    phoneTimezone = stringAdapter.fromJson(reader);
                    if (phoneTimezone == null) {
                        throw Util.unexpectedNull("phoneTimezone", "phone_timezone", reader);
                    }
                    break;
                case 9:
                    // Unlike the refresh payload, fcm_token is optional here, so a request without
                    // a token still parses and passes null to the constructor.
                    fcmToken = nullableStringAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Only the seven required fields are checked. For example, an object holding just name and
        // email fails on phone_number, the first missing one in this order, while the three
        // optional fields may stay null.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (email == null) {
            throw Util.missingProperty("email", "email", reader);
        }
        if (phoneNumber == null) {
            throw Util.missingProperty("phoneNumber", "phone_number", reader);
        }
        if (phoneAccId == null) {
            throw Util.missingProperty("phoneAccId", "phone_acc_id", reader);
        }
        if (phoneOS == null) {
            throw Util.missingProperty("phoneOS", "phone_OS", reader);
        }
        if (phoneLang == null) {
            throw Util.missingProperty("phoneLang", "phone_lang", reader);
        }
        if (phoneTimezone == null) {
            throw Util.missingProperty("phoneTimezone", "phone_timezone", reader);
        }
        // The argument order must match the constructor's parameter order. Every argument is a
        // String, so a swap would still compile and would mix up the fields.
        return new RegisterUserAccountRequest(name, email, phoneNumber, photoUrl, profileRole, phoneAccId, phoneOS,
                phoneLang, phoneTimezone, fcmToken);
    }

    @Override
    public void toJson(JsonWriter writer, RegisterUserAccountRequest value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("name");
        stringAdapter.toJson(writer, value.getName());
        writer.name("email");
        stringAdapter.toJson(writer, value.getEmail());
        writer.name("phone_number");
        stringAdapter.toJson(writer, value.getPhoneNumber());
        writer.name("photo_url");
        // A null photoUrl is written as a null value. Unless the writer is set to serialize nulls,
        // Moshi drops both the pending name and the value, so the key is absent from the output.
        nullableStringAdapter.toJson(writer, value.getPhotoUrl());
        writer.name("profile_role");
        nullableStringAdapter.toJson(writer, value.getProfileRole());
        writer.name("phone_acc_id");
        stringAdapter.toJson(writer, value.getPhoneAccId());
        writer.name("phone_OS");
        stringAdapter.toJson(writer, value.getPhoneOS());
        writer.name("phone_lang");
        stringAdapter.toJson(writer, value.getPhoneLang());
        writer.name("phone_timezone");
        stringAdapter.toJson(writer, value.getPhoneTimezone());
        writer.name("fcm_token");
        nullableStringAdapter.toJson(writer, value.getFcmToken());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 48 is the exact length: 21 for GeneratedJsonAdapter(, 26 for
        // RegisterUserAccountRequest and 1 for the closing parenthesis.
        return new StringBuilder(48).append("GeneratedJsonAdapter(").append("RegisterUserAccountRequest")
                .append(')').toString();
    }
}
