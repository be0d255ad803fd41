/*
 * Notification settings in three optional groups: supplemental settings keyed by string, battery
 * settings, and sound values keyed by string. A missing key leaves its property null rather than
 * failing the parse.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSetting(
    @Json(name = "supplemental_notification_settings")
    val supplementalNotificationsMap: Map<String, SupplementalNotificationSettings>?,
    @Json(name = "battery_notification_settings")
    val batteryNotificationSettings: BatteryNotificationSettingsResponse?,
    @Json(name = "notification_sound_settings")
    val notificationSoundsMap: Map<String, String>?,
)
