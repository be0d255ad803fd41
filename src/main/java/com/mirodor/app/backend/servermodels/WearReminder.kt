/*
 * Holds one device's wear reminder settings as exchanged as JSON, with Moshi mapping each
 * snake_case key to a property. The alarm time is split into hour and minute, and each weekday has
 * its own flag.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so the generated adapter rejects JSON that omits
 * a key or sends null.
 */
@JsonClass(generateAdapter = true)
data class WearReminder(
    @Json(name = "device_id")
    val deviceId: String,

    @Json(name = "enabled")
    val isEnabled: Boolean,

    @Json(name = "alarm_hour")
    val alarmHour: Int,

    @Json(name = "alarm_minute")
    val alarmMinute: Int,

    @Json(name = "repeat")
    val isRepeat: Boolean,

    @Json(name = "ring_mirodor")
    val ringMirodor: Boolean,

    @Json(name = "smart_reminder_enabled")
    val smartReminderEnabled: Boolean,

    @Json(name = "mon_enabled")
    val isMondayEnabled: Boolean,

    @Json(name = "tues_enabled")
    val isTuesdayEnabled: Boolean,

    @Json(name = "wed_enabled")
    val isWednesdayEnabled: Boolean,

    @Json(name = "thurs_enabled")
    val isThursdayEnabled: Boolean,

    @Json(name = "fri_enabled")
    val isFridayEnabled: Boolean,

    @Json(name = "sat_enabled")
    val isSaturdayEnabled: Boolean,

    @Json(name = "sun_enabled")
    val isSundayEnabled: Boolean
)
