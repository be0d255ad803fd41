/*
 * Holds one good-or-bad rating of a device's location at a timestamp and coordinates, with each
 * field bound to a snake_case JSON key.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationRatingRequest(
    @Json(name = "device_id") val device_id: String,
    @Json(name = "location_timestamp") val locationTimestamp: Long,
    @Json(name = "is_good") val isGoodLocationRating: Boolean,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
)
