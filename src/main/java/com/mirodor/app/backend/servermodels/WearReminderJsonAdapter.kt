/*
 * Converts a WearReminder to and from a flat JSON object with fourteen snake_case keys: one
 * string, two integers and eleven booleans. fromJson reads keys in any order into nullable locals,
 * then requires that every key was present and non-null before it builds the object. toJson writes
 * all fourteen keys in a fixed order. One adapter each for String, Boolean and Int is looked up
 * once from the Moshi instance and shared by every property of that type.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress(
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
)
public class WearReminderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WearReminder>() {
  /**
   * The position of each name is the index that selectName returns in fromJson, so "device_id" is
   * 0, "alarm_hour" is 2 and "sun_enabled" is 13; reordering or inserting a name here means
   * renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_id",
      "enabled", "alarm_hour", "alarm_minute", "repeat", "ring_mirodor",
      "smart_reminder_enabled", "mon_enabled", "tues_enabled", "wed_enabled",
      "thurs_enabled", "fri_enabled", "sat_enabled", "sun_enabled")

  /**
   * Only deviceId uses this adapter; the third argument is just the field name Moshi puts in
   * lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  /**
   * Shared by all eleven boolean properties, not just isEnabled.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnabled")

  /**
   * Serves both alarmHour and alarmMinute; nothing here checks their range, so an alarm_hour of 25
   * is accepted as is.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "alarmHour")

  /**
   * The capacity of 34 is the exact result length: 21 characters of prefix including the
   * parenthesis, 12 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WearReminder").append(')') }

  /**
   * Each local stays null until its key is read, so null later means the key never appeared. A key
   * that appears twice keeps its last value because each read overwrites the local.
   */
  override fun fromJson(reader: JsonReader): WearReminder {
    var deviceId: String? = null
    var isEnabled: Boolean? = null
    var alarmHour: Int? = null
    var alarmMinute: Int? = null
    var isRepeat: Boolean? = null
    var ringMirodor: Boolean? = null
    var smartReminderEnabled: Boolean? = null
    var isMondayEnabled: Boolean? = null
    var isTuesdayEnabled: Boolean? = null
    var isWednesdayEnabled: Boolean? = null
    var isThursdayEnabled: Boolean? = null
    var isFridayEnabled: Boolean? = null
    var isSaturdayEnabled: Boolean? = null
    var isSundayEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 when the key
      // is not among the fourteen.
      when (reader.selectName(options)) {
        0 -> {
          deviceId = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected here, while the key is being read, so the error is
          // reported as an unexpected null and not as a missing property.
          if (deviceId == null) {
            throw Util.unexpectedNull("deviceId", "device_id", reader)
          }
        }
        1 -> {
          isEnabled = booleanAdapter.fromJson(reader)
          if (isEnabled == null) {
            throw Util.unexpectedNull("isEnabled", "enabled", reader)
          }
        }
        2 -> {
          alarmHour = intAdapter.fromJson(reader)
          if (alarmHour == null) {
            throw Util.unexpectedNull("alarmHour", "alarm_hour", reader)
          }
        }
        3 -> {
          alarmMinute = intAdapter.fromJson(reader)
          if (alarmMinute == null) {
            throw Util.unexpectedNull("alarmMinute", "alarm_minute", reader)
          }
        }
        4 -> {
          isRepeat = booleanAdapter.fromJson(reader)
          if (isRepeat == null) {
            throw Util.unexpectedNull("isRepeat", "repeat", reader)
          }
        }
        5 -> {
          ringMirodor = booleanAdapter.fromJson(reader)
          if (ringMirodor == null) {
            throw Util.unexpectedNull("ringMirodor", "ring_mirodor", reader)
          }
        }
        6 -> {
          smartReminderEnabled = booleanAdapter.fromJson(reader)
          if (smartReminderEnabled == null) {
            throw Util.unexpectedNull("smartReminderEnabled", "smart_reminder_enabled", reader)
          }
        }
        7 -> {
          isMondayEnabled = booleanAdapter.fromJson(reader)
          if (isMondayEnabled == null) {
            throw Util.unexpectedNull("isMondayEnabled", "mon_enabled", reader)
          }
        }
        8 -> {
          isTuesdayEnabled = booleanAdapter.fromJson(reader)
          if (isTuesdayEnabled == null) {
            throw Util.unexpectedNull("isTuesdayEnabled", "tues_enabled", reader)
          }
        }
        9 -> {
          isWednesdayEnabled = booleanAdapter.fromJson(reader)
          if (isWednesdayEnabled == null) {
            throw Util.unexpectedNull("isWednesdayEnabled", "wed_enabled", reader)
          }
        }
        10 -> {
          isThursdayEnabled = booleanAdapter.fromJson(reader)
          if (isThursdayEnabled == null) {
            throw Util.unexpectedNull("isThursdayEnabled", "thurs_enabled", reader)
          }
        }
        11 -> {
          isFridayEnabled = booleanAdapter.fromJson(reader)
          if (isFridayEnabled == null) {
            throw Util.unexpectedNull("isFridayEnabled", "fri_enabled", reader)
          }
        }
        12 -> {
          isSaturdayEnabled = booleanAdapter.fromJson(reader)
          if (isSaturdayEnabled == null) {
            throw Util.unexpectedNull("isSaturdayEnabled", "sat_enabled", reader)
          }
        }
        13 -> {
          isSundayEnabled = booleanAdapter.fromJson(reader)
          if (isSundayEnabled == null) {
            throw Util.unexpectedNull("isSundayEnabled", "sun_enabled", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so any malformed end of the object fails before the presence
    // checks run.
    reader.endObject()
    // The checks run in options order, so when several keys are absent only the first in that
    // order is reported, e.g. missing both "repeat" and "alarm_minute" reports alarm_minute.
    if (deviceId == null) {
      throw Util.missingProperty("deviceId", "device_id", reader)
    }
    if (isEnabled == null) {
      throw Util.missingProperty("isEnabled", "enabled", reader)
    }
    if (alarmHour == null) {
      throw Util.missingProperty("alarmHour", "alarm_hour", reader)
    }
    if (alarmMinute == null) {
      throw Util.missingProperty("alarmMinute", "alarm_minute", reader)
    }
    if (isRepeat == null) {
      throw Util.missingProperty("isRepeat", "repeat", reader)
    }
    if (ringMirodor == null) {
      throw Util.missingProperty("ringMirodor", "ring_mirodor", reader)
    }
    if (smartReminderEnabled == null) {
      throw Util.missingProperty("smartReminderEnabled", "smart_reminder_enabled", reader)
    }
    if (isMondayEnabled == null) {
      throw Util.missingProperty("isMondayEnabled", "mon_enabled", reader)
    }
    if (isTuesdayEnabled == null) {
      throw Util.missingProperty("isTuesdayEnabled", "tues_enabled", reader)
    }
    if (isWednesdayEnabled == null) {
      throw Util.missingProperty("isWednesdayEnabled", "wed_enabled", reader)
    }
    if (isThursdayEnabled == null) {
      throw Util.missingProperty("isThursdayEnabled", "thurs_enabled", reader)
    }
    if (isFridayEnabled == null) {
      throw Util.missingProperty("isFridayEnabled", "fri_enabled", reader)
    }
    if (isSaturdayEnabled == null) {
      throw Util.missingProperty("isSaturdayEnabled", "sat_enabled", reader)
    }
    if (isSundayEnabled == null) {
      throw Util.missingProperty("isSundayEnabled", "sun_enabled", reader)
    }
    // Every local has been smart-cast to non-null by the checks above, so the constructor receives
    // plain values.
    return WearReminder(
        deviceId = deviceId,
        isEnabled = isEnabled,
        alarmHour = alarmHour,
        alarmMinute = alarmMinute,
        isRepeat = isRepeat,
        ringMirodor = ringMirodor,
        smartReminderEnabled = smartReminderEnabled,
        isMondayEnabled = isMondayEnabled,
        isTuesdayEnabled = isTuesdayEnabled,
        isWednesdayEnabled = isWednesdayEnabled,
        isThursdayEnabled = isThursdayEnabled,
        isFridayEnabled = isFridayEnabled,
        isSaturdayEnabled = isSaturdayEnabled,
        isSundayEnabled = isSundayEnabled
    )
  }

  /**
   * A null value is refused instead of being written as JSON null; callers that need null must
   * wrap the adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: WearReminder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, even a false boolean or a zero hour, and in the same order as
    // options, so output from toJson always satisfies the presence checks in fromJson.
    writer.beginObject()
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("alarm_hour")
    intAdapter.toJson(writer, value_.alarmHour)
    writer.name("alarm_minute")
    intAdapter.toJson(writer, value_.alarmMinute)
    writer.name("repeat")
    booleanAdapter.toJson(writer, value_.isRepeat)
    writer.name("ring_mirodor")
    booleanAdapter.toJson(writer, value_.ringMirodor)
    writer.name("smart_reminder_enabled")
    booleanAdapter.toJson(writer, value_.smartReminderEnabled)
    writer.name("mon_enabled")
    booleanAdapter.toJson(writer, value_.isMondayEnabled)
    writer.name("tues_enabled")
    booleanAdapter.toJson(writer, value_.isTuesdayEnabled)
    writer.name("wed_enabled")
    booleanAdapter.toJson(writer, value_.isWednesdayEnabled)
    writer.name("thurs_enabled")
    booleanAdapter.toJson(writer, value_.isThursdayEnabled)
    writer.name("fri_enabled")
    booleanAdapter.toJson(writer, value_.isFridayEnabled)
    writer.name("sat_enabled")
    booleanAdapter.toJson(writer, value_.isSaturdayEnabled)
    writer.name("sun_enabled")
    booleanAdapter.toJson(writer, value_.isSundayEnabled)
    writer.endObject()
  }
}
