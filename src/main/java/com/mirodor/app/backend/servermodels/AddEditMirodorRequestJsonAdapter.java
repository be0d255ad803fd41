/*
 * Reads and writes the JSON object form of AddEditMirodorRequest through Moshi. The constructor
 * takes a Moshi instance and resolves the eight-key options table plus one delegate adapter per
 * property type, and both fromJson and toJson reuse those delegates. fromJson matches each key to
 * its index in options and stores each value in a local. It builds the request only after the
 * object has closed and every required value has been found. toJson writes all eight keys back in
 * the same fixed order.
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

/**
 * Converts AddEditMirodorRequest to and from a JSON object whose keys are the snake_case names in
 * options. Every property except tracking_myself is required and may not be null.
 */
public final class AddEditMirodorRequestJsonAdapter extends JsonAdapter<AddEditMirodorRequest> {
    /**
     * Key names in index order: selectName returns a matched key's position, from 0 for device_id
     * to 7 for tracking_myself, or -1 for any other key. The switch in fromJson depends on this
     * order, so adding or reordering keys means renumbering its cases.
     */
    private final JsonReader.Options options;

    /**
     * Delegate for date_of_birth. It is requested for the primitive long type, yet fromJson still
     * checks its boxed result for null before unboxing it.
     */
    private final JsonAdapter<Long> longAdapter;

    private final JsonAdapter<Gender> genderAdapter;

    private final JsonAdapter<ProfileType> profileTypeAdapter;

    /**
     * Delegate for tracking_myself, the only property whose null result is accepted and passed on
     * to the request.
     */
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    /**
     * Shared by the four string keys: device_id, device_name, avatar_url and special_needs.
     */
    private final JsonAdapter<String> stringAdapter;

    public AddEditMirodorRequestJsonAdapter(Moshi moshi) {
        // Kotlin's runtime check, which throws at once if moshi is null, before any adapter lookup
        // runs.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("device_id", "device_name", "avatar_url", "gender", "date_of_birth", "special_needs",
                "profile_type", "tracking_myself");
        // These checkNotNullExpressionValue calls throw if a value came back null; the quoted text
        // is used only as that exception's message.
        Intrinsics.checkNotNullExpressionValue(options, "of(\"device_id\", \"device_\u2026type\", \"tracking_myself\")");
        this.options = options;
        // Each lookup passes an empty annotation set, so Moshi supplies the plain adapter for the
        // type; the trailing name is used only in Moshi's error messages.
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026ySet(),\n      \"deviceId\")");
        this.stringAdapter = adapter;
        JsonAdapter adapter1 = moshi.adapter(Gender.class, SetsKt.emptySet(), "gender");
        Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(Gender::cl\u2026ptySet(),\n      \"gender\")");
        this.genderAdapter = adapter1;
        JsonAdapter adapter3 = moshi.adapter(long.class, SetsKt.emptySet(), "dateOfBirth");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Long::clas\u2026t(),\n      \"dateOfBirth\")");
        this.longAdapter = adapter3;
        JsonAdapter adapter4 = moshi.adapter(ProfileType.class, SetsKt.emptySet(), "profileType");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(ProfileTyp\u2026mptySet(), \"profileType\")");
        this.profileTypeAdapter = adapter4;
        JsonAdapter adapter5 = moshi.adapter(Boolean.class, SetsKt.emptySet(), "trackingMyself");
        Intrinsics.checkNotNullExpressionValue(adapter5, "moshi.adapter(Boolean::c\u2026ySet(), \"trackingMyself\")");
        this.nullableBooleanAdapter = adapter5;
    }

    @Override
    public AddEditMirodorRequest fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Fails unless the next token starts an object. Each local below stays null until its
            // key is read.
            reader.beginObject();
            String deviceId = null;
            String deviceName = null;
            String avatarUrl = null;
            Gender gender = null;
            Long dateOfBirth = null;
            String specialNeed = null;
            ProfileType profileType = null;
            Boolean trackingMyself = null;
            // Unknown keys, where selectName gives -1, are skipped together with their values. A
            // repeated key overwrites the value read earlier.
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        deviceId = stringAdapter.fromJson(reader);
                        // An explicit JSON null for a required key fails here, reporting the
                        // reader's current path, rather than at the missing-key checks after the
                        // loop.
                        if (deviceId == null) {
                            JsonDataException exception = Util.unexpectedNull("deviceId", "device_id", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"deviceId\u2026     \"device_id\", reader)");
                            throw exception;
                        }
                        continue;
                    case 1:
                        deviceName = stringAdapter.fromJson(reader);
                        if (deviceName == null) {
                            JsonDataException exception = Util.unexpectedNull("deviceName", "device_name", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"deviceNa\u2026   \"device_name\", reader)");
                            throw exception;
                        }
                        continue;
                    case 2:
                        avatarUrl = stringAdapter.fromJson(reader);
                        if (avatarUrl == null) {
                            JsonDataException exception = Util.unexpectedNull("avatarUrl", "avatar_url", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"avatarUr\u2026    \"avatar_url\", reader)");
                            throw exception;
                        }
                        continue;
                    case 3:
                        gender = genderAdapter.fromJson(reader);
                        if (gender == null) {
                            JsonDataException exception = Util.unexpectedNull("gender", "gender", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"gender\",\u2026        \"gender\", reader)");
                            throw exception;
                        }
                        continue;
                    case 4:
                        dateOfBirth = longAdapter.fromJson(reader);
                        if (dateOfBirth == null) {
                            JsonDataException exception = Util.unexpectedNull("dateOfBirth", "date_of_birth", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"dateOfBi\u2026 \"date_of_birth\", reader)");
                            throw exception;
                        }
                        continue;
                    case 5:
                        specialNeed = stringAdapter.fromJson(reader);
                        if (specialNeed == null) {
                            JsonDataException exception = Util.unexpectedNull("specialNeed", "special_needs", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"specialN\u2026 \"special_needs\", reader)");
                            throw exception;
                        }
                        continue;
                    case 6:
                        profileType = profileTypeAdapter.fromJson(reader);
                        if (profileType == null) {
                            JsonDataException exception = Util.unexpectedNull("profileType", "profile_type", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"profileT\u2026, \"profile_type\", reader)");
                            throw exception;
                        }
                        continue;
                    case 7:
                        // No null check: tracking_myself may be null or absent, and both cases
                        // leave trackingMyself null.
                        trackingMyself = nullableBooleanAdapter.fromJson(reader);
                        continue;
                    // Not reached with this eight-key table, since selectName only returns -1
                    // through 7.
                    default:
                        continue;
                }
            }
            // endObject runs first so the whole object is consumed before validation. The checks
            // then report the first absent key in declaration order; for example, a body lacking
            // both gender and profile_type fails on gender.
            reader.endObject();
            if (deviceId == null) {
                JsonDataException exception = Util.missingProperty("deviceId", "device_id", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"deviceId\", \"device_id\", reader)");
                throw exception;
            }
            if (deviceName == null) {
                JsonDataException exception = Util.missingProperty("deviceName", "device_name", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"deviceN\u2026\", \"device_name\", reader)");
                throw exception;
            }
            if (avatarUrl == null) {
                JsonDataException exception = Util.missingProperty("avatarUrl", "avatar_url", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"avatarUrl\", \"avatar_url\", reader)");
                throw exception;
            }
            if (gender == null) {
                JsonDataException exception = Util.missingProperty("gender", "gender", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"gender\", \"gender\", reader)");
                throw exception;
            }
            if (dateOfBirth == null) {
                JsonDataException exception = Util.missingProperty("dateOfBirth", "date_of_birth", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"dateOfB\u2026rth\",\n            reader)");
                throw exception;
            }
            // Unboxing comes only after the null check above, so it cannot throw a
            // NullPointerException.
            long longValue = dateOfBirth.longValue();
            if (specialNeed == null) {
                JsonDataException exception = Util.missingProperty("specialNeed", "special_needs", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"special\u2026eds\",\n            reader)");
                throw exception;
            }
            // At this point every required local is non-null, and trackingMyself is passed exactly
            // as read.
            if (profileType != null) {
                return new AddEditMirodorRequest(deviceId, deviceName, avatarUrl, gender, longValue, specialNeed, profileType, trackingMyself);
            }
            JsonDataException exception = Util.missingProperty("profileType", "profile_type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"profile\u2026ype\",\n            reader)");
            throw exception;
        } catch (Throwable thrown) {
            // Also catches the JsonDataExceptions thrown above and passes them on unchanged.
            // rethrow lets checked IOExceptions from the reader leave this method, which declares
            // none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AddEditMirodorRequest value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is rejected with a message pointing to nullSafe(), which callers must use
        // if they want null written.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as options; the delegates for required properties
        // receive the non-null getter values.
        writer.beginObject();
        writer.name("device_id");
        stringAdapter.toJson(writer, value_.getDeviceId());
        writer.name("device_name");
        stringAdapter.toJson(writer, value_.getDeviceName());
        writer.name("avatar_url");
        stringAdapter.toJson(writer, value_.getAvatarUrl());
        writer.name("gender");
        genderAdapter.toJson(writer, value_.getGender());
        writer.name("date_of_birth");
        longAdapter.toJson(writer, Long.valueOf(value_.getDateOfBirth()));
        writer.name("special_needs");
        stringAdapter.toJson(writer, value_.getSpecialNeed());
        writer.name("profile_type");
        profileTypeAdapter.toJson(writer, value_.getProfileType());
        // trackingMyself may be null, in which case the delegate writes a JSON null; Moshi's
        // writer keeps or drops that name/value pair depending on its serializeNulls setting.
        writer.name("tracking_myself");
        nullableBooleanAdapter.toJson(writer, value_.getTrackingMyself());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Builds the label GeneratedJsonAdapter(AddEditMirodorRequest). The 42 is only the
        // builder's starting capacity, which grows as needed.
        String sb = new StringBuilder(42).append("GeneratedJsonAdapter(").append("AddEditMirodorRequest").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
