/*
 * Holds one device's state as decoded by Moshi from server JSON: its identity, whom it is
 * connected to, its last location with accuracy and age, battery, zone and place membership, and
 * alert flags. Each property is bound to a snake_case key by its @Json name, so some Kotlin names
 * differ from the keys, as currentGalriVik reads current_trusted_places.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import devices.DeviceType

/**
 * With generateAdapter set to true, Moshi's code generator builds this class's adapter at compile
 * time rather than using reflection.
 */
@JsonClass(generateAdapter = true)
data class Device
/**
 * Non-nullable properties without defaults, such as deviceId, latitude, deviceType and overheated,
 * must be present and non-null in the JSON, or the generated adapter throws JsonDataException. The
 * var connectedTo fields can be reassigned after parsing, which changes equals and hashCode.
 */
constructor(
        @Json(name = "connected_to_account_id") var connectedToAccountId: String?,
        @Json(name = "connected_to_name") var connectedToName: String?,
        @Json(name = "connected_to_phone_account_id") var connectedToPhoneAccountId: String?,
        @Json(name = "battery_level") val batteryLevel: String?,
        @Json(name = "device_id")  val deviceId: String,
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "accuracy") val accuracy: Float,
        @Json(name = "device_type")  val deviceType: DeviceType,
        @Json(name = "location_description")  val locationDescription: LocationDescription?,
        @Json(name = "connected_to_phone_number") var connectedToPhoneNumber: String?,
        @Json(name = "connected_to_photo_url") val connectedToPhotoUrl: String?,
        @Json(name = "device_name")  val deviceName: String,
        @Json(name = "location_age") val locationAge: Long,
        @Json(name = "longitude")  val longitude: Double,
        @Json(name = "timestamp") val timestamp: Long,
        @Json(name = "location_timestamp") val locationTimestamp: Long,
        @Json(name = "bit_info") val bitInfo: BitInfo?,
        @Json(name = "current_safe_zone") val currentSafeZone: CurrentSafeZone?,
        @Json(name = "current_trusted_places") val currentGalriVik: List<CurrentGalriVik>?,
        @Json(name = "moving_in_vehicle") val movingInVehicle: Boolean?,
        @Json(name = "connected_ap_ssid") val connectedApSSID: String?,
        @Json(name = "overheated") val overheated: Boolean,
        @Json(name = "is_low_accuracy") val isLowAccuracy: Boolean,
        @Json(name = "last_refresh_request_timestamp") val lastRefreshRequestTimestamp: Long?,
        @Json(name = "sos_alert_mode_active") val sosAlertModeActive: Boolean?,
        @Json(name = "emergency_mode") val emergencyMode: EmergencyMode?
)
