/*
 * Holds one trusted place as the server sends it, for Moshi's generated adapter. Each property is
 * bound to a snake_case JSON key, covering the location and radius, place type, owner, associated
 * devices and optional Wi-Fi access point settings. The adapter fills the primary constructor, so
 * a missing or null key for a non-nullable property fails parsing, while nullable keys may be
 * absent.
 */
package com.mirodor.app.backend.servermodels

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalriVik(
	@Json(name = "address")
	val address: String?,
	@Json(name = "latitude")
	val latitude: Double,
	@Json(name = "longitude")
	val longitude: Double,
	@Json(name = "name")
	val name: String,
	@Json(name = "radius")
	val radius: Float,
	@Json(name = "trusted_place_id")
	val trustedPlaceId: Long,
	@Json(name = "type")
	val type: TrustedPlaceEntity.PlaceType,
	@Json(name = "associated_devices")
	val associatedDevices: List<AssociatedDevice>,
	@Json(name = "owner_name")
	val ownerName: String,
	@Json(name = "is_owner")
	val isOwner: Boolean,
	@Json(name = "owner_id")
	val ownerId: String,
	@Json(name = "associated_ap_ssid")
	val associatedApSsid: String?,
	@Json(name = "associated_ap_pass_hash")
	val associatedAPPassHash: String?,
	@Json(name = "associated_ap_invalid")
	val associatedApInvalid: Boolean?,
	@Json(name = "associated_ap_strict_mode")
	val associatedApStrictMode: TrustedPlaceEntity.AssociatedApMode?,
	@Json(name = "wifi_mode_sensitivity")
	val wifiModeSensitivity: TrustedPlaceEntity.AssociatedApSensitivity?,
	@Json(name = "wifi_mode_rssi_disconnect_limit")
	val wifiModeRssiDisconnectLimit: Int?,
	@Json(name = "wifi_mode_rssi_connect_limit")
	val wifiModeRssiConnectLimit: Int?,
){
	/**
	 * Builds a placeholder without input: coordinates and radius are zero, strings are empty, the
	 * id is -1, the type is OTHER, the device list is an empty mutable list and every Wi-Fi field
	 * is null.
	 */
	constructor() : this(
		address = null,
		latitude = 0.0,
		longitude = 0.0,
		name = "",
		radius = 0f,
		trustedPlaceId = -1L,
		type = TrustedPlaceEntity.PlaceType.OTHER,
		associatedDevices = mutableListOf(),
		ownerName = "",
		isOwner = false,
		ownerId = "",
		associatedApSsid = null,
		associatedAPPassHash = null,
		associatedApInvalid = null,
		associatedApStrictMode = null,
		wifiModeSensitivity = null,
		wifiModeRssiDisconnectLimit = null,
		wifiModeRssiConnectLimit = null
	)
}
