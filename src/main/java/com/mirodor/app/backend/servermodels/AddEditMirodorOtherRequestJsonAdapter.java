/*
 * Converts AddEditMirodorOtherRequest to and from a JSON object with five keys: four strings and a
 * profile_type value handled by Moshi's adapter for ProfileType. fromJson reads the keys in any
 * order into locals, skips unknown ones, and checks for required keys only after the object is
 * closed. toJson writes the five keys in the order given to options. Three string keys share one
 * adapter, so any difference in null handling comes from the checks in fromJson, not from the
 * adapters.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes AddEditMirodorOtherRequest. device_id, device_name, avatar_url and profile_type
 * are required and non-null; only other_use_case may be absent or null.
 */
public final class AddEditMirodorOtherRequestJsonAdapter extends JsonAdapter<AddEditMirodorOtherRequest> {
    public static final int $stable = 8;

    /**
     * Like stringAdapter, this is requested for String.class; it is kept separate only so
     * other_use_case is read and written without the non-null checks the other string keys get.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonReader.Options options;

    private final JsonAdapter<ProfileType> profileTypeAdapter;

    /**
     * Shared by device_id, device_name and avatar_url; a single instance is enough because the
     * per-key null checks live in fromJson.
     */
    private final JsonAdapter<String> stringAdapter;

    public AddEditMirodorOtherRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The indexes 0 to 4 follow this order and drive the branches in fromJson, so adding or
        // reordering a name means renumbering those branches.
        JsonReader.Options readerOptions = JsonReader.Options.of("device_id", "device_name", "avatar_url", "other_use_case", "profile_type");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"device_id\", \"device_\u2026se_case\", \"profile_type\")");
        this.options = readerOptions;
        JsonAdapter<String> deviceIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        Intrinsics.checkNotNullExpressionValue(deviceIdAdapter, "moshi.adapter(String::cl\u2026ySet(),\n      \"deviceId\")");
        this.stringAdapter = deviceIdAdapter;
        JsonAdapter<String> otherUseCaseAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "otherUseCase");
        Intrinsics.checkNotNullExpressionValue(otherUseCaseAdapter, "moshi.adapter(String::cl\u2026ptySet(), \"otherUseCase\")");
        this.nullableStringAdapter = otherUseCaseAdapter;
        JsonAdapter<ProfileType> profileTypeJsonAdapter = moshi.adapter(ProfileType.class, SetsKt.emptySet(), "profileType");
        Intrinsics.checkNotNullExpressionValue(profileTypeJsonAdapter, "moshi.adapter(ProfileTyp\u2026mptySet(), \"profileType\")");
        this.profileTypeAdapter = profileTypeJsonAdapter;
    }

    @Override
    public AddEditMirodorOtherRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String deviceId = null;
        String deviceName = null;
        String avatarUrl = null;
        String otherUseCase = null;
        ProfileType profileType = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unrecognised key gives -1 and is dropped along with its value, whether that value
            // is nested or not.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                deviceId = (String) this.stringAdapter.fromJson(reader);
                // An explicit null fails at once, with the JSON name device_id in the message; the
                // same pattern applies to device_name, avatar_url and profile_type.
                if (deviceId == null) {
                    throw Util.unexpectedNull("deviceId", "device_id", reader);
                }
            } else if (index == 1) {
                deviceName = (String) this.stringAdapter.fromJson(reader);
                if (deviceName == null) {
                    throw Util.unexpectedNull("deviceName", "device_name", reader);
                }
            } else if (index == 2) {
                avatarUrl = (String) this.stringAdapter.fromJson(reader);
                if (avatarUrl == null) {
                    throw Util.unexpectedNull("avatarUrl", "avatar_url", reader);
                }
            } else if (index == 3) {
                // other_use_case has no null check, so both an explicit null and an absent key
                // reach the constructor as null.
                otherUseCase = (String) this.nullableStringAdapter.fromJson(reader);
            } else if (index == 4) {
                profileType = (ProfileType) this.profileTypeAdapter.fromJson(reader);
                if (profileType == null) {
                    throw Util.unexpectedNull("profileType", "profile_type", reader);
                }
            }
        }
        reader.endObject();
        // Missing keys are reported in the order device_id, device_name, avatar_url, profile_type,
        // and only the first one is named. For example, an object with the three required strings
        // and profile_type but no other_use_case still builds a request, with otherUseCase null.
        if (deviceId == null) {
            throw Util.missingProperty("deviceId", "device_id", reader);
        } else if (deviceName == null) {
            throw Util.missingProperty("deviceName", "device_name", reader);
        } else if (avatarUrl == null) {
            throw Util.missingProperty("avatarUrl", "avatar_url", reader);
        } else if (profileType != null) {
            return new AddEditMirodorOtherRequest(deviceId, deviceName, avatarUrl, otherUseCase, profileType);
        } else {
            throw Util.missingProperty("profileType", "profile_type", reader);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(AddEditMirodorOtherRequest)");
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, AddEditMirodorOtherRequest addEditMirodorOtherRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request throws instead of producing JSON null; wrapping the adapter with
        // nullSafe() permits a null.
        if (addEditMirodorOtherRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("device_id");
        this.stringAdapter.toJson(writer, addEditMirodorOtherRequest.getDeviceId());
        writer.name("device_name");
        this.stringAdapter.toJson(writer, addEditMirodorOtherRequest.getDeviceName());
        writer.name("avatar_url");
        this.stringAdapter.toJson(writer, addEditMirodorOtherRequest.getAvatarUrl());
        writer.name("other_use_case");
        // A null other_use_case is written as JSON null, while the other four keys are written as
        // their getters return them, with no null handling of their own here.
        this.nullableStringAdapter.toJson(writer, addEditMirodorOtherRequest.getOtherUseCase());
        writer.name("profile_type");
        this.profileTypeAdapter.toJson(writer, addEditMirodorOtherRequest.getProfileType());
        writer.endObject();
    }
}
