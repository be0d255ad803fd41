/*
 * Converts BleConnectedDevice objects to and from Moshi JSON with snake_case keys. The constructor
 * looks up the delegate adapters once per value type. fromJson and toJson share them along with
 * the options table, whose positions are the case numbers of the read switch. Reading fills one
 * local per known key and skips unknown keys; after the object closes it checks the three required
 * properties device_id, battery_level and is_charging before calling the constructor. Writing
 * emits all seven keys in a fixed order and rejects a null device.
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

public final class BleConnectedDeviceJsonAdapter extends JsonAdapter<BleConnectedDevice> {
    /**
     * Positions 0 to 6 here must match the switch cases in fromJson; for example, is_charging sits
     * at index 6 and is read by case 6.
     */
    private final JsonReader.Options options;

    /**
     * Serves both device_id and battery_level, so battery_level is read and written as a JSON
     * string, not a number.
     */
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<Long> nullableLongAdapter;

    /**
     * Holds bit_timestamp_rollovers as a nullable Integer, separate from the Long adapter used for
     * bit_timestamp.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    /**
     * Looked up for the primitive boolean type, matching how is_charging is unboxed when the
     * object is built. A null result from it is rejected in fromJson.
     */
    private final JsonAdapter<Boolean> booleanAdapter;

    public BleConnectedDeviceJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("device_id", "battery_level", "is_wifi_connected", "debug_data", "bit_timestamp", "bit_timestamp_rollovers", "is_charging");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"device_id\", \"battery\u2026ollovers\", \"is_charging\")");
        this.options = options;
        JsonAdapter<String> jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(String::cl\u2026ySet(),\n      \"deviceId\")");
        this.stringAdapter = jsonAdapter;
        JsonAdapter<Boolean> jsonAdapter2 = moshi.adapter(Boolean.class, SetsKt.emptySet(), "isWifiConnected");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "moshi.adapter(Boolean::c\u2026Set(), \"isWifiConnected\")");
        this.nullableBooleanAdapter = jsonAdapter2;
        // Reassigning the local after stringAdapter was stored leaves that field untouched; the
        // two String fields come from distinct lookups.
        jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "debugData");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(String::cl\u2026 emptySet(), \"debugData\")");
        this.nullableStringAdapter = jsonAdapter;
        JsonAdapter<Long> jsonAdapter3 = moshi.adapter(Long.class, SetsKt.emptySet(), "bitTimestamp");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter3, "moshi.adapter(Long::clas\u2026ptySet(), \"bitTimestamp\")");
        this.nullableLongAdapter = jsonAdapter3;
        JsonAdapter<Integer> jsonAdapter4 = moshi.adapter(Integer.class, SetsKt.emptySet(), "bitTimestampRollovers");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter4, "moshi.adapter(Int::class\u2026 \"bitTimestampRollovers\")");
        this.nullableIntAdapter = jsonAdapter4;
        // The jsonAdapter2 local is reused only as a temporary. nullableBooleanAdapter already
        // holds the earlier Boolean adapter, so this reassignment does not change it.
        jsonAdapter2 = moshi.adapter(boolean.class, SetsKt.emptySet(), "isCharging");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "moshi.adapter(Boolean::c\u2026et(),\n      \"isCharging\")");
        this.booleanAdapter = jsonAdapter2;
    }

    @Override
    public BleConnectedDevice fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String deviceId = null;
        String batteryLevel = null;
        Boolean wifiConnected = null;
        String debugData = null;
        Long bitTimestamp = null;
        Integer bitTimestampRollovers = null;
        Boolean charging = null;
        // A key seen twice keeps its last value, since each case reassigns its local.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the key is not in options. selectName leaves that name unread, so the
                // name and then its value are skipped to keep the reader aligned.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    deviceId = this.stringAdapter.fromJson(reader);
                    // device_id, battery_level and is_charging each reject a null result at once,
                    // reporting the property name, the JSON key and the reader path.
                    if (deviceId != null) {
                        continue;
                    } else {
                        JsonDataException w = Util.unexpectedNull("deviceId", "device_id", reader);
                        Intrinsics.checkNotNullExpressionValue(w, "unexpectedNull(\"deviceId\u2026     \"device_id\", reader)");
                        throw w;
                    }
                case 1:
                    batteryLevel = this.stringAdapter.fromJson(reader);
                    if (batteryLevel != null) {
                        continue;
                    } else {
                        JsonDataException w = Util.unexpectedNull("batteryLevel", "battery_level", reader);
                        Intrinsics.checkNotNullExpressionValue(w, "unexpectedNull(\"batteryL\u2026 \"battery_level\", reader)");
                        throw w;
                    }
                case 2:
                    wifiConnected = this.nullableBooleanAdapter.fromJson(reader);
                    continue;
                case 3:
                    debugData = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 4:
                    bitTimestamp = this.nullableLongAdapter.fromJson(reader);
                    continue;
                case 5:
                    bitTimestampRollovers = this.nullableIntAdapter.fromJson(reader);
                    continue;
                case 6:
                    charging = this.booleanAdapter.fromJson(reader);
                    if (charging != null) {
                        continue;
                    } else {
                        JsonDataException w = Util.unexpectedNull("isCharging", "is_charging", reader);
                        Intrinsics.checkNotNullExpressionValue(w, "unexpectedNull(\"isChargi\u2026   \"is_charging\", reader)");
                        throw w;
                    }
                default:
                    break;
            }
        }
        // endObject runs before the required checks, so a missing property is reported only after
        // the whole object has been consumed.
        reader.endObject();
        // Required properties are checked in a fixed order, and when several are missing only the
        // first is named. For example, a body with only is_charging reports device_id.
        if (deviceId != null) {
            if (batteryLevel != null) {
                if (charging != null) {
                    // charging is unboxed here, while the four nullable properties pass through as
                    // null when absent.
                    return new BleConnectedDevice(deviceId, batteryLevel, wifiConnected, debugData, bitTimestamp, bitTimestampRollovers, charging.booleanValue());
                }
                JsonDataException n = Util.missingProperty("isCharging", "is_charging", reader);
                Intrinsics.checkNotNullExpressionValue(n, "missingProperty(\"isCharg\u2026\", \"is_charging\", reader)");
                throw n;
            }
            JsonDataException n2 = Util.missingProperty("batteryLevel", "battery_level", reader);
            Intrinsics.checkNotNullExpressionValue(n2, "missingProperty(\"battery\u2026vel\",\n            reader)");
            throw n2;
        }
        JsonDataException n3 = Util.missingProperty("deviceId", "device_id", reader);
        Intrinsics.checkNotNullExpressionValue(n3, "missingProperty(\"deviceId\", \"device_id\", reader)");
        throw n3;
    }

    @Override
    public void toJson(JsonWriter writer, BleConnectedDevice value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("device_id");
            this.stringAdapter.toJson(writer, value_.getDeviceId());
            writer.name("battery_level");
            this.stringAdapter.toJson(writer, value_.getBatteryLevel());
            writer.name("is_wifi_connected");
            this.nullableBooleanAdapter.toJson(writer, value_.isWifiConnected());
            writer.name("debug_data");
            this.nullableStringAdapter.toJson(writer, value_.getDebugData());
            writer.name("bit_timestamp");
            this.nullableLongAdapter.toJson(writer, value_.getBitTimestamp());
            writer.name("bit_timestamp_rollovers");
            this.nullableIntAdapter.toJson(writer, value_.getBitTimestampRollovers());
            writer.name("is_charging");
            // isCharging is boxed so it can go through the Boolean adapter.
            this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.isCharging()));
            writer.endObject();
            return;
        }
        // A null device is not written as JSON null; the nullSafe() wrapper named in the message
        // is needed for that.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 40 is the exact result length: 21 for "GeneratedJsonAdapter(", 18 for
        // "BleConnectedDevice" and 1 for the closing parenthesis.
        String sb = new StringBuilder(40).append("GeneratedJsonAdapter(").append("BleConnectedDevice").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }
}
