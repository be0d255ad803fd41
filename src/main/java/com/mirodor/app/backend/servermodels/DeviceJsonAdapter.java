/*
 * Converts a Device to and from a JSON object with snake_case keys, using Moshi. The constructor
 * looks up one delegate adapter per value type from the given Moshi instance. fromJson matches
 * each incoming key against a fixed options table and hands its value to the matching delegate.
 * Only after the object closes does it check that every required property was seen, and then it
 * calls the Device constructor. toJson writes the same 26 keys in a fixed order through the same
 * delegates, so the options table, the switch cases and the constructor argument order must stay
 * aligned.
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

import devices.DeviceType;

public final class DeviceJsonAdapter extends JsonAdapter<Device> {
    /**
     * Prepared key table: selectName returns a matched key's position in it, so the order of names
     * here fixes the case numbers in fromJson.
     */
    private final JsonReader.Options options;
    /**
     * Both string adapters come from the same String.class lookup. What separates nullable from
     * required string properties is only the null check fromJson applies after reading.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Shared by latitude and longitude; fromJson adds a null check after each read.
     */
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<Float> floatAdapter;
    private final JsonAdapter<DeviceType> deviceTypeAdapter;
    private final JsonAdapter<LocationDescription> nullableLocationDescriptionAdapter;
    private final JsonAdapter<Long> longAdapter;
    /**
     * The nullable object adapters are used without any null check, so an explicit JSON null for
     * these keys yields a null constructor argument.
     */
    private final JsonAdapter<BitInfo> nullableBitInfoAdapter;
    private final JsonAdapter<CurrentSafeZone> nullableCurrentSafeZoneAdapter;
    /**
     * Built with Types.newParameterizedType so Moshi knows the list's element type is
     * CurrentGalriVik, which a plain List.class lookup would not carry.
     */
    private final JsonAdapter<List<CurrentGalriVik>> nullableListOfCurrentGalriVikAdapter;
    /**
     * Boxed and primitive boolean adapters are kept apart: movingInVehicle and sosAlertModeActive
     * may be null, while overheated and isLowAccuracy are required.
     */
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Serves only last_refresh_request_timestamp, the one long property that may be null; the
     * other long properties go through longAdapter.
     */
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<EmergencyMode> nullableEmergencyModeAdapter;

    public DeviceJsonAdapter(Moshi moshi) {
        // Positions map to switch cases in fromJson; for example "device_type" is at index 7 and
        // is handled by case 7. Inserting a key here shifts every later index.
        this.options = JsonReader.Options.of("connected_to_account_id", "connected_to_name", "connected_to_phone_account_id", "battery_level", "device_id", "latitude", "accuracy", "device_type", "location_description", "connected_to_phone_number", "connected_to_photo_url", "device_name", "location_age", "longitude", "timestamp", "location_timestamp", "bit_info", "current_safe_zone", "current_trusted_places", "moving_in_vehicle", "connected_ap_ssid", "overheated", "is_low_accuracy", "last_refresh_request_timestamp", "sos_alert_mode_active", "emergency_mode");
        // Every lookup passes an empty qualifier set, so Moshi returns the adapter for the bare
        // type with no annotation-specific handling.
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "connectedToAccountId");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        this.doubleAdapter = moshi.adapter(double.class, SetsKt.emptySet(), "latitude");
        this.floatAdapter = moshi.adapter(float.class, SetsKt.emptySet(), "accuracy");
        this.deviceTypeAdapter = moshi.adapter(DeviceType.class, SetsKt.emptySet(), "deviceType");
        this.nullableLocationDescriptionAdapter = moshi.adapter(LocationDescription.class, SetsKt.emptySet(), "locationDescription");
        this.longAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "locationAge");
        this.nullableBitInfoAdapter = moshi.adapter(BitInfo.class, SetsKt.emptySet(), "bitInfo");
        this.nullableCurrentSafeZoneAdapter = moshi.adapter(CurrentSafeZone.class, SetsKt.emptySet(), "currentSafeZone");
        // The last lookup name is currentGalriVik, while the JSON key it serves is
        // "current_trusted_places".
        this.nullableListOfCurrentGalriVikAdapter = moshi.adapter(Types.newParameterizedType(List.class, CurrentGalriVik.class), SetsKt.emptySet(), "currentGalriVik");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "movingInVehicle");
        this.booleanAdapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "overheated");
        this.nullableLongAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "lastRefreshRequestTimestamp");
        this.nullableEmergencyModeAdapter = moshi.adapter(EmergencyMode.class, SetsKt.emptySet(), "emergencyMode");
    }

    @Override
    public Device fromJson(JsonReader reader) throws IOException {
        // Fails if the next token is not the start of an object.
        reader.beginObject();
        // Every local starts as null, meaning "not seen yet". Primitives are boxed so that a
        // missing required property can be told apart from a zero or false value.
        Double latitude = null;
        Float accuracy = null;
        String connectedToAccountId = null;
        Long locationAge = null;
        Double longitude = null;
        Long timestamp = null;
        Long locationTimestamp = null;
        Boolean overheated = null;
        Boolean isLowAccuracy = null;
        String connectedToName = null;
        String connectedToPhoneAccountId = null;
        String batteryLevel = null;
        String deviceId = null;
        DeviceType deviceType = null;
        LocationDescription locationDescription = null;
        String connectedToPhoneNumber = null;
        String connectedToPhotoUrl = null;
        String deviceName = null;
        BitInfo bitInfo = null;
        CurrentSafeZone currentSafeZone = null;
        List<CurrentGalriVik> currentGalriVik = null;
        Boolean movingInVehicle = null;
        String connectedApSSID = null;
        Long lastRefreshRequestTimestamp = null;
        Boolean sosAlertModeActive = null;
        EmergencyMode emergencyMode = null;
        // If a key repeats, each occurrence is read again and the last value wins, including for
        // required properties.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // selectName leaves an unmatched name unconsumed, so skipName must run before
                // skipValue, or the loop would meet the same name again.
                case -1:
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null here stores null, the same result as the key being
                    // absent.
                    connectedToAccountId = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    connectedToName = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    connectedToPhoneAccountId = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    batteryLevel = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    deviceId = this.stringAdapter.fromJson(reader);
                    // A required property that is present but explicitly null fails at once with a
                    // JsonDataException naming both the property and its JSON key. A key that is
                    // absent altogether is only caught after the loop.
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "device_id", reader);
                    }
                    break;
                case 5:
                    // The latitude is read as a double; a null result is rejected just below.
                    latitude = this.doubleAdapter.fromJson(reader);
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader);
                    }
                    break;
                case 6:
                    accuracy = this.floatAdapter.fromJson(reader);
                    if (accuracy == null) {
                        throw Util.unexpectedNull("accuracy", "accuracy", reader);
                    }
                    break;
                case 7:
                    deviceType = this.deviceTypeAdapter.fromJson(reader);
                    if (deviceType == null) {
                        throw Util.unexpectedNull("deviceType", "device_type", reader);
                    }
                    break;
                case 8:
                    locationDescription = this.nullableLocationDescriptionAdapter.fromJson(reader);
                    break;
                case 9:
                    connectedToPhoneNumber = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 10:
                    connectedToPhotoUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 11:
                    deviceName = this.stringAdapter.fromJson(reader);
                    if (deviceName == null) {
                        throw Util.unexpectedNull("deviceName", "device_name", reader);
                    }
                    break;
                case 12:
                    // location_age, timestamp and location_timestamp share longAdapter and are all
                    // required.
                    locationAge = this.longAdapter.fromJson(reader);
                    if (locationAge == null) {
                        throw Util.unexpectedNull("locationAge", "location_age", reader);
                    }
                    break;
                case 13:
                    longitude = this.doubleAdapter.fromJson(reader);
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader);
                    }
                    break;
                case 14:
                    timestamp = this.longAdapter.fromJson(reader);
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader);
                    }
                    break;
                case 15:
                    locationTimestamp = this.longAdapter.fromJson(reader);
                    if (locationTimestamp == null) {
                        throw Util.unexpectedNull("locationTimestamp", "location_timestamp", reader);
                    }
                    break;
                case 16:
                    bitInfo = this.nullableBitInfoAdapter.fromJson(reader);
                    break;
                case 17:
                    currentSafeZone = this.nullableCurrentSafeZoneAdapter.fromJson(reader);
                    break;
                case 18:
                    // The JSON key "current_trusted_places" feeds this list, which may be null.
                    currentGalriVik = this.nullableListOfCurrentGalriVikAdapter.fromJson(reader);
                    break;
                case 19:
                    movingInVehicle = this.nullableBooleanAdapter.fromJson(reader);
                    break;
                case 20:
                    connectedApSSID = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 21:
                    // overheated and isLowAccuracy are required booleans: an explicit null is
                    // rejected here, and absence is rejected after endObject.
                    overheated = this.booleanAdapter.fromJson(reader);
                    if (overheated == null) {
                        throw Util.unexpectedNull("overheated", "overheated", reader);
                    }
                    break;
                case 22:
                    isLowAccuracy = this.booleanAdapter.fromJson(reader);
                    if (isLowAccuracy == null) {
                        throw Util.unexpectedNull("isLowAccuracy", "is_low_accuracy", reader);
                    }
                    break;
                case 23:
                    lastRefreshRequestTimestamp = this.nullableLongAdapter.fromJson(reader);
                    break;
                case 24:
                    sosAlertModeActive = this.nullableBooleanAdapter.fromJson(reader);
                    break;
                case 25:
                    emergencyMode = this.nullableEmergencyModeAdapter.fromJson(reader);
                    break;
                // selectName yields either -1 or an index inside the 26-entry table, so this
                // branch is never taken.
                default:
                    break;
            }
        }
        // Consumes the closing brace. Validation happens afterwards, so the reader has already
        // moved past the whole object when a missing-property error is thrown.
        reader.endObject();
        // Required properties are checked in this fixed order, and only the first missing one is
        // reported. For example, with both latitude and timestamp absent, the error names
        // latitude.
        if (deviceId == null) {
            throw Util.missingProperty("deviceId", "device_id", reader);
        } else if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader);
        } else if (accuracy == null) {
            throw Util.missingProperty("accuracy", "accuracy", reader);
        } else if (deviceType == null) {
            throw Util.missingProperty("deviceType", "device_type", reader);
        } else if (deviceName == null) {
            throw Util.missingProperty("deviceName", "device_name", reader);
        } else if (locationAge == null) {
            throw Util.missingProperty("locationAge", "location_age", reader);
        } else if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader);
        } else if (timestamp == null) {
            throw Util.missingProperty("timestamp", "timestamp", reader);
        } else if (locationTimestamp == null) {
            throw Util.missingProperty("locationTimestamp", "location_timestamp", reader);
        } else if (overheated == null) {
            throw Util.missingProperty("overheated", "overheated", reader);
        } else if (isLowAccuracy != null) {
            // Required numeric and boolean values are unboxed for the constructor. Nullable ones
            // pass through unchanged, so an absent key arrives as null.
            return new Device(connectedToAccountId, connectedToName, connectedToPhoneAccountId, batteryLevel, deviceId, latitude.doubleValue(), accuracy.floatValue(), deviceType, locationDescription, connectedToPhoneNumber, connectedToPhotoUrl, deviceName, locationAge.longValue(), longitude.doubleValue(), timestamp.longValue(), locationTimestamp.longValue(), bitInfo, currentSafeZone, currentGalriVik, movingInVehicle, connectedApSSID, overheated.booleanValue(), isLowAccuracy.booleanValue(), lastRefreshRequestTimestamp, sosAlertModeActive, emergencyMode);
        } else {
            throw Util.missingProperty("isLowAccuracy", "is_low_accuracy", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Device device) throws IOException {
        // A null Device cannot be written by this adapter; the message points to wrapping it with
        // nullSafe().
        if (device == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All 26 keys are written on every call, in the same order as the options table, including
        // the ones whose values are null. How a null value appears in the output is left to the
        // delegate adapter and the writer.
        writer.beginObject();
        writer.name("connected_to_account_id");
        this.nullableStringAdapter.toJson(writer, device.getConnectedToAccountId());
        writer.name("connected_to_name");
        this.nullableStringAdapter.toJson(writer, device.getConnectedToName());
        writer.name("connected_to_phone_account_id");
        this.nullableStringAdapter.toJson(writer, device.getConnectedToPhoneAccountId());
        writer.name("battery_level");
        this.nullableStringAdapter.toJson(writer, device.getBatteryLevel());
        writer.name("device_id");
        this.stringAdapter.toJson(writer, device.getDeviceId());
        writer.name("latitude");
        // Primitive getters are boxed to match the generic JsonAdapter<Double>, <Float>, <Long>
        // and <Boolean> delegates.
        this.doubleAdapter.toJson(writer, Double.valueOf(device.getLatitude()));
        writer.name("accuracy");
        this.floatAdapter.toJson(writer, Float.valueOf(device.getAccuracy()));
        writer.name("device_type");
        this.deviceTypeAdapter.toJson(writer, device.getDeviceType());
        writer.name("location_description");
        this.nullableLocationDescriptionAdapter.toJson(writer, device.getLocationDescription());
        writer.name("connected_to_phone_number");
        this.nullableStringAdapter.toJson(writer, device.getConnectedToPhoneNumber());
        writer.name("connected_to_photo_url");
        this.nullableStringAdapter.toJson(writer, device.getConnectedToPhotoUrl());
        writer.name("device_name");
        this.stringAdapter.toJson(writer, device.getDeviceName());
        writer.name("location_age");
        this.longAdapter.toJson(writer, Long.valueOf(device.getLocationAge()));
        writer.name("longitude");
        this.doubleAdapter.toJson(writer, Double.valueOf(device.getLongitude()));
        writer.name("timestamp");
        this.longAdapter.toJson(writer, Long.valueOf(device.getTimestamp()));
        writer.name("location_timestamp");
        this.longAdapter.toJson(writer, Long.valueOf(device.getLocationTimestamp()));
        writer.name("bit_info");
        this.nullableBitInfoAdapter.toJson(writer, device.getBitInfo());
        writer.name("current_safe_zone");
        this.nullableCurrentSafeZoneAdapter.toJson(writer, device.getCurrentSafeZone());
        // The key name differs from the getter name; it must match index 18 of the options table
        // so a written Device reads back into the same field.
        writer.name("current_trusted_places");
        this.nullableListOfCurrentGalriVikAdapter.toJson(writer, device.getCurrentGalriVik());
        writer.name("moving_in_vehicle");
        this.nullableBooleanAdapter.toJson(writer, device.getMovingInVehicle());
        writer.name("connected_ap_ssid");
        this.nullableStringAdapter.toJson(writer, device.getConnectedApSSID());
        writer.name("overheated");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(device.getOverheated()));
        writer.name("is_low_accuracy");
        // The getter here is isLowAccuracy() rather than a get-prefixed name, while the key stays
        // "is_low_accuracy".
        this.booleanAdapter.toJson(writer, Boolean.valueOf(device.isLowAccuracy()));
        writer.name("last_refresh_request_timestamp");
        this.nullableLongAdapter.toJson(writer, device.getLastRefreshRequestTimestamp());
        writer.name("sos_alert_mode_active");
        this.nullableBooleanAdapter.toJson(writer, device.getSosAlertModeActive());
        writer.name("emergency_mode");
        this.nullableEmergencyModeAdapter.toJson(writer, device.getEmergencyMode());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity fits the result exactly: "GeneratedJsonAdapter(" is 21 characters, "Device"
        // 6 and ")" 1, for 28.
        StringBuilder builder = new StringBuilder(28);
        builder.append("GeneratedJsonAdapter(");
        builder.append("Device");
        builder.append(')');
        return builder.toString();
    }
}
