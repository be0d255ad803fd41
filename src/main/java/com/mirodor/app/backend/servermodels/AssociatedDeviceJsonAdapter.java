/*
 * Converts AssociatedDevice to and from a JSON object with four required keys: three strings
 * (device_name, device_id, device_type) and a list of strings (notification_settings). fromJson
 * reads keys in any order. It rejects explicit nulls as they arrive and rejects missing keys after
 * the object closes. toJson writes the four keys in a fixed order. Only two delegate adapters
 * exist, because the three string fields share one.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

public final class AssociatedDeviceJsonAdapter extends JsonAdapter<AssociatedDevice> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public AssociatedDeviceJsonAdapter(Moshi moshi) {
        // Option indexes 0 to 3 follow this order, and the nested checks in fromJson compare
        // against them.
        JsonReader.Options options = JsonReader.Options.of("device_name", "device_id", "device_type", "notification_settings");
        this.options = options;
        // Requested under the deviceName label but also reused for device_id and device_type.
        JsonAdapter deviceNameAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceName");
        this.stringAdapter = deviceNameAdapter;
        // List<String> adapter for notification_settings. An empty JSON array gives an empty list,
        // which passes the null checks.
        JsonAdapter notificationSettingsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "notificationSettings");
        this.listOfStringAdapter = notificationSettingsAdapter;
    }

    @Override
    public AssociatedDevice fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String deviceName = null;
        String deviceId = null;
        String deviceType = null;
        List<String> notificationSettings = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // The nested negated tests work out to: 0 reads device_name, 1 device_id, 2
            // device_type and 3 notification_settings. Each branch assigns its value and then
            // throws unexpectedNull if the key held JSON null. For example, index 2 passes the !=
            // 0 and != 1 tests and lands on the deviceType branch.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            // The assignment is inside the condition, so it runs only for index 3.
                            if (selectName == 3 && (notificationSettings = this.listOfStringAdapter.fromJson(jsonReader)) == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("notificationSettings", "notification_settings", jsonReader);
                                throw unexpectedNull;
                            }
                        } else if ((deviceType = this.stringAdapter.fromJson(jsonReader)) == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("deviceType", "device_type", jsonReader);
                            throw unexpectedNull;
                        }
                    } else if ((deviceId = this.stringAdapter.fromJson(jsonReader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("deviceId", "device_id", jsonReader);
                        throw unexpectedNull;
                    }
                } else if ((deviceName = this.stringAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("deviceName", "device_name", jsonReader);
                    throw unexpectedNull;
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing keys are reported in the order device_name, device_id, device_type,
        // notification_settings. An object with only device_id reports device_name.
        if (deviceName == null) {
            JsonDataException missingProperty = Util.missingProperty("deviceName", "device_name", jsonReader);
            throw missingProperty;
        } else if (deviceId == null) {
            JsonDataException missingProperty = Util.missingProperty("deviceId", "device_id", jsonReader);
            throw missingProperty;
        } else if (deviceType == null) {
            JsonDataException missingProperty = Util.missingProperty("deviceType", "device_type", jsonReader);
            throw missingProperty;
        } else if (notificationSettings != null) {
            return new AssociatedDevice(deviceName, deviceId, deviceType, notificationSettings);
        } else {
            JsonDataException missingProperty = Util.missingProperty("notificationSettings", "notification_settings", jsonReader);
            throw missingProperty;
        }
    }

    @Override
    public void toJson(JsonWriter writer, AssociatedDevice associatedDevice) throws IOException {
        // A null device throws NullPointerException instead of producing JSON null.
        if (associatedDevice != null) {
            writer.beginObject();
            writer.name("device_name");
            this.stringAdapter.toJson(writer, associatedDevice.getDeviceName());
            writer.name("device_id");
            this.stringAdapter.toJson(writer, associatedDevice.getDeviceId());
            writer.name("device_type");
            this.stringAdapter.toJson(writer, associatedDevice.getDeviceType());
            writer.name("notification_settings");
            this.listOfStringAdapter.toJson(writer, associatedDevice.getNotificationSettings());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
        // parenthesis.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AssociatedDevice");
        sb.append(')');
        String description = sb.toString();
        return description;
    }
}
