/*
 * Moshi model combining a BLE-connected notification flag, a user id, battery notification
 * settings, and string-keyed maps of SOS, supplemental-notification and notification-sound
 * settings.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a payload that carries any subset of these keys still parses.
 */
@JsonClass(generateAdapter = true)
data class Setting(

    @Json(name = "tp_notify_while_ble_connected")
    val tpNotifyWhileBleConnected: Boolean?,

    @Json(name = "user_id")
    val userId: String?,

    @Json(name = "sos_settings")
    val sosSettingsMap: Map<String, SOSMsgMeSetting>?,

    @Json(name = "supplemental_notification_settings")
    val supplementalNotificationSettingsMap: Map<String, SupplementalNotificationSettings>?,
    @Json(name = "battery_notification_settings")
    val batteryNotificationSettings: BatteryNotificationSettingsResponse?,
    @Json(name="notification_sound_settings")
    val notificationSoundsMap: Map<String, String>?,
)
