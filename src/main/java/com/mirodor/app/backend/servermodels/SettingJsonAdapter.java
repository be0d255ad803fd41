/*
 * Converts Setting values to and from a JSON object of six user settings with Moshi. The
 * constructor asks Moshi for adapters for a Boolean, a String, three string-keyed maps and a
 * BatteryNotificationSettingsResponse. fromJson fills local variables key by key and passes them
 * to the Setting constructor, and toJson writes them back in the same key order. Every field is
 * optional: no key is required and JSON nulls stay null, so an empty object {} gives a Setting
 * with all six fields null.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Map;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SettingJsonAdapter extends JsonAdapter<Setting> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<BatteryNotificationSettingsResponse> nullableBatteryNotificationSettingsResponseAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<Map<String, String>> nullableMapOfStringStringAdapter;
    private final JsonAdapter<Map<String, SOSMsgMeSetting>> nullableMapOfStringSOSMsgMeSettingAdapter;
    private final JsonAdapter<Map<String, SupplementalNotificationSettings>> nullableMapOfStringSupplementalNotificationSettingsAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public SettingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The switch cases in fromJson rely on this index order, from 0 for
        // tp_notify_while_ble_connected through 5 for notification_sound_settings. Reordering
        // names without reordering cases would put values into the wrong fields.
        JsonReader.Options of = JsonReader.Options.of("tp_notify_while_ble_connected", "user_id", "sos_settings", "supplemental_notification_settings", "battery_notification_settings", "notification_sound_settings");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"tp_notify_while_ble_…fication_sound_settings\")");
        this.options = of;
        // Boolean.class is the boxed type, so this adapter can yield null as well as true or
        // false.
        JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "tpNotifyWhileBleConnected");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::c…NotifyWhileBleConnected\")");
        this.nullableBooleanAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "userId");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl…    emptySet(), \"userId\")");
        this.nullableStringAdapter = adapter2;
        // Types.newParameterizedType keeps the Map's type arguments, so Moshi can choose a map
        // adapter whose values go through the SOSMsgMeSetting adapter.
        JsonAdapter<Map<String, SOSMsgMeSetting>> adapter3 = moshi.adapter(Types.newParameterizedType(Map.class, String.class, SOSMsgMeSetting.class), SetsKt.emptySet(), "sosSettingsMap");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Types.newP…ySet(), \"sosSettingsMap\")");
        this.nullableMapOfStringSOSMsgMeSettingAdapter = adapter3;
        JsonAdapter<Map<String, SupplementalNotificationSettings>> adapter4 = moshi.adapter(Types.newParameterizedType(Map.class, String.class, SupplementalNotificationSettings.class), SetsKt.emptySet(), "supplementalNotificationSettingsMap");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(Types.newP…NotificationSettingsMap\")");
        this.nullableMapOfStringSupplementalNotificationSettingsAdapter = adapter4;
        JsonAdapter<BatteryNotificationSettingsResponse> adapter5 = moshi.adapter(BatteryNotificationSettingsResponse.class, SetsKt.emptySet(), "batteryNotificationSettings");
        Intrinsics.checkNotNullExpressionValue(adapter5, "moshi.adapter(BatteryNot…eryNotificationSettings\")");
        this.nullableBatteryNotificationSettingsResponseAdapter = adapter5;
        // Notification sounds use a plain string-to-string map.
        JsonAdapter<Map<String, String>> adapter6 = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), SetsKt.emptySet(), "notificationSoundsMap");
        Intrinsics.checkNotNullExpressionValue(adapter6, "moshi.adapter(Types.newP… \"notificationSoundsMap\")");
        this.nullableMapOfStringStringAdapter = adapter6;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public Setting fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each field starts as null and stays null unless its key appears. Nothing records which
        // keys were seen, so an absent key and an explicit null give the same result.
        Boolean bool = null;
        String str = null;
        Map<String, SOSMsgMeSetting> map = null;
        Map<String, SupplementalNotificationSettings> map2 = null;
        BatteryNotificationSettingsResponse batteryNotificationSettingsResponse = null;
        Map<String, String> map3 = null;
        while (jsonReader.hasNext()) {
            // selectName returns 0 to 5 for known keys and -1 for any other key.
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    // Unknown keys are ignored: the unconsumed name is skipped first, then its
                    // value along with any nested content.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    bool = this.nullableBooleanAdapter.fromJson(jsonReader);
                    break;
                case 1:
                    str = this.nullableStringAdapter.fromJson(jsonReader);
                    break;
                case 2:
                    // Each map value is parsed by the SOSMsgMeSetting adapter, and any failure
                    // there propagates out of this method.
                    map = this.nullableMapOfStringSOSMsgMeSettingAdapter.fromJson(jsonReader);
                    break;
                case 3:
                    map2 = this.nullableMapOfStringSupplementalNotificationSettingsAdapter.fromJson(jsonReader);
                    break;
                case 4:
                    batteryNotificationSettingsResponse = this.nullableBatteryNotificationSettingsResponseAdapter.fromJson(jsonReader);
                    break;
                case 5:
                    map3 = this.nullableMapOfStringStringAdapter.fromJson(jsonReader);
                    break;
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned after this object
        // for the caller.
        jsonReader.endObject();
        // Example: {"user_id":"u1","extra":1} gives userId u1, skips the extra key and leaves the
        // other five fields null.
        return new Setting(bool, str, map, map2, batteryNotificationSettingsResponse, map3);
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, Setting setting) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Each of the six fields is handed to its adapter even when it is null, in the options
        // order.
        if (setting != null) {
            jsonWriter.beginObject();
            jsonWriter.name("tp_notify_while_ble_connected");
            this.nullableBooleanAdapter.toJson(jsonWriter, setting.getTpNotifyWhileBleConnected());
            jsonWriter.name("user_id");
            this.nullableStringAdapter.toJson(jsonWriter, setting.getUserId());
            jsonWriter.name("sos_settings");
            this.nullableMapOfStringSOSMsgMeSettingAdapter.toJson(jsonWriter, setting.getSosSettingsMap());
            jsonWriter.name("supplemental_notification_settings");
            this.nullableMapOfStringSupplementalNotificationSettingsAdapter.toJson(jsonWriter, setting.getSupplementalNotificationSettingsMap());
            jsonWriter.name("battery_notification_settings");
            this.nullableBatteryNotificationSettingsResponseAdapter.toJson(jsonWriter, setting.getBatteryNotificationSettings());
            jsonWriter.name("notification_sound_settings");
            this.nullableMapOfStringStringAdapter.toJson(jsonWriter, setting.getNotificationSoundsMap());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // A capacity of 29 is 21 for the prefix, 7 for the type name and 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Setting");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
