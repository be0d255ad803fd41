/*
 * Moshi model pairing a status string with the "nearby_devices" list of strings.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so the generated adapter rejects JSON that lacks either key.
 */
@JsonClass(generateAdapter = true)
data class ScanningStateResponse (
    @Json(name = "status")
    val status: String,
    @Json(name = "nearby_devices")
    val nearbyDevices: List<String>
)
