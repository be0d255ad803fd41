/*
 * Converts BatteryNotificationSettingsResponse to and from a JSON object with an optional boolean
 * fully_charged_enabled and an optional integer low_level_threshold. fromJson does no
 * required-field checks: a missing or null key simply leaves that field null. So {} yields a
 * response with both fields null.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class BatteryNotificationSettingsResponseJsonAdapter extends JsonAdapter<BatteryNotificationSettingsResponse> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;

    public BatteryNotificationSettingsResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options options = JsonReader.Options.of("fully_charged_enabled", "low_level_threshold");
        this.options = options;
        // The boxed Boolean.class and Integer.class adapters accept JSON null and return null.
        JsonAdapter fullyChargedEnabledAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "fullyChargedEnabled");
        this.nullableBooleanAdapter = fullyChargedEnabledAdapter;
        JsonAdapter lowLevelThresholdAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "lowLevelThreshold");
        this.nullableIntAdapter = lowLevelThresholdAdapter;
    }

    @Override
    public BatteryNotificationSettingsResponse fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        Boolean fullyChargedEnabled = null;
        Integer lowLevelThreshold = null;
        // Keys may come in any order, and a repeated key keeps its last value.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    fullyChargedEnabled = this.nullableBooleanAdapter.fromJson(jsonReader);
                } else if (selectName == 1) {
                    lowLevelThreshold = this.nullableIntAdapter.fromJson(jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new BatteryNotificationSettingsResponse(fullyChargedEnabled, lowLevelThreshold);
    }

    @Override
    public void toJson(JsonWriter writer, BatteryNotificationSettingsResponse batteryNotificationSettingsResponse) throws IOException {
        // A null response is refused with NullPointerException; nullSafe() is needed to write JSON
        // null.
        if (batteryNotificationSettingsResponse != null) {
            writer.beginObject();
            writer.name("fully_charged_enabled");
            // Both keys are always written. Null values are kept or dropped according to the
            // writer's serializeNulls setting.
            this.nullableBooleanAdapter.toJson(writer, batteryNotificationSettingsResponse.getFullyChargedEnabled());
            writer.name("low_level_threshold");
            this.nullableIntAdapter.toJson(writer, batteryNotificationSettingsResponse.getLowLevelThreshold());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the
        // parenthesis.
        StringBuilder sb = new StringBuilder(57);
        sb.append("GeneratedJsonAdapter(");
        sb.append("BatteryNotificationSettingsResponse");
        sb.append(')');
        String description = sb.toString();
        return description;
    }
}
