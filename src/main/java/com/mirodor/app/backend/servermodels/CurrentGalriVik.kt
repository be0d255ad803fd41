/*
 * Moshi-mapped place record in which latitude, longitude, radius and type must be present, while
 * the id, name and associated access point SSID may be null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentGalriVik(
    @Json(name = "trusted_place_id") val id: Long?,
    @Json(name = "name") val source: String?,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "radius") val radius: Double,
    @Json(name = "associated_ap_ssid") val associatedSSID: String?,
    @Json(name = "type") val type: String
)
