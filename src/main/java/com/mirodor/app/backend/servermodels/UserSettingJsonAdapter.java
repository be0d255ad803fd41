/*
 * Converts a UserSetting to and from a JSON object whose three members are all optional: a
 * string-keyed map of supplemental notification settings, a battery notification settings object,
 * and a string-to-string map of notification sounds. The constructor gets one adapter per member
 * from the Moshi instance, and fromJson and toJson send each member to its adapter by its position
 * in the options table. Reading never fails because a member is absent or null: such members are
 * left null and all three are passed to the UserSetting constructor. Writing always emits the
 * three names in table order.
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

public final class UserSettingJsonAdapter extends JsonAdapter<UserSetting> {
	public static final int $stable = 8;

	private final JsonAdapter<BatteryNotificationSettingsResponse> nullableBatteryNotificationSettingsResponseAdapter;

	private final JsonAdapter<Map<String, String>> nullableMapOfStringStringAdapter;

	private final JsonAdapter<Map<String, SupplementalNotificationSettings>> nullableMapOfStringSupplementalNotificationSettingsAdapter;

	/**
	 * Index 0 is supplemental_notification_settings, 1 is battery_notification_settings and 2 is
	 * notification_sound_settings, matching the switch cases.
	 */
	private final JsonReader.Options options;

	public UserSettingJsonAdapter(Moshi moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		final JsonReader.Options of = JsonReader.Options.of("supplemental_notification_settings", "battery_notification_settings", "notification_sound_settings");
		Intrinsics.checkNotNullExpressionValue(of, "of(\"supplemental_notific\u2026fication_sound_settings\")");
		options = of;
		// Types.newParameterizedType builds Map<String, SupplementalNotificationSettings> at run
		// time, because a class literal cannot carry generic arguments; each map value is then
		// handled by the adapter Moshi has for SupplementalNotificationSettings.
		final JsonAdapter<Map<String, SupplementalNotificationSettings>> adapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, SupplementalNotificationSettings.class), SetsKt.emptySet(), "supplementalNotificationsMap");
		Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP\u2026ementalNotificationsMap\")");
		nullableMapOfStringSupplementalNotificationSettingsAdapter = adapter;
		final JsonAdapter<BatteryNotificationSettingsResponse> adapter2 = moshi.adapter(BatteryNotificationSettingsResponse.class, SetsKt.emptySet(), "batteryNotificationSettings");
		Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(BatteryNot\u2026eryNotificationSettings\")");
		nullableBatteryNotificationSettingsResponseAdapter = adapter2;
		// The same approach gives the string-to-string sound map.
		final JsonAdapter<Map<String, String>> adapter3 = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), SetsKt.emptySet(), "notificationSoundsMap");
		Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Types.newP\u2026 \"notificationSoundsMap\")");
		nullableMapOfStringStringAdapter = adapter3;
	}

	@Override
	public UserSetting fromJson(JsonReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		reader.beginObject();
		Map<String, SupplementalNotificationSettings> supplementalNotificationsMap = null;
		BatteryNotificationSettingsResponse batteryNotificationSettings = null;
		Map<String, String> notificationSoundsMap = null;
		while (reader.hasNext()) {
			// Unknown names are consumed and their values skipped, so extra members do not stop
			// the read.
			switch (reader.selectName(options)) {
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					// No case checks for null: a JSON null and a missing member both leave the
					// local null, and a repeated name keeps the last value read.
					supplementalNotificationsMap = nullableMapOfStringSupplementalNotificationSettingsAdapter.fromJson(reader);
					break;
				case 1:
					batteryNotificationSettings = nullableBatteryNotificationSettingsResponseAdapter.fromJson(reader);
					break;
				case 2:
					notificationSoundsMap = nullableMapOfStringStringAdapter.fromJson(reader);
					break;
			}
		}
		reader.endObject();

		// For {} all three arguments are null; for an object with only
		// battery_notification_settings, both maps are null.
		return new UserSetting(supplementalNotificationsMap, batteryNotificationSettings, notificationSoundsMap);
	}

	@Override
	public void toJson(JsonWriter writer, UserSetting value_) throws IOException {
		Intrinsics.checkNotNullParameter(writer, "writer");
		// A null setting cannot be written directly; callers must use nullSafe for that.
		if (value_ == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		}
		// The names are written even for null members, and each adapter and the writer decide how
		// a null value comes out.
		writer.beginObject();
		writer.name("supplemental_notification_settings");
		nullableMapOfStringSupplementalNotificationSettingsAdapter.toJson(writer, value_.getSupplementalNotificationsMap());
		writer.name("battery_notification_settings");
		nullableBatteryNotificationSettingsResponseAdapter.toJson(writer, value_.getBatteryNotificationSettings());
		writer.name("notification_sound_settings");
		nullableMapOfStringStringAdapter.toJson(writer, value_.getNotificationSoundsMap());
		writer.endObject();
	}

	@Override
	public String toString() {
		// 33 is 21 for "GeneratedJsonAdapter(" plus 11 for "UserSetting" plus 1 for ")", the exact
		// length of the result.
		int capacity = 33;
		StringBuilder append = new StringBuilder(capacity).append("GeneratedJsonAdapter(");
		String capacity2 = "UserSetting";
		StringBuilder stringBuilder = append.append(capacity2).append(')');
		String builderAction = stringBuilder.toString();
		Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).\u2026builderAction).toString()");
		return builderAction;
	}
}
