/*
 * Moshi model of a server reply that carries a list of devices and a status string.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDevicesLocation(
	@Json(name = "devices")
	val devices: List<Device>,
	@Json(name = "status")
	val status: String
)
