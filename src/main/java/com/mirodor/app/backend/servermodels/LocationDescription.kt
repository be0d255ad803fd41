/*
 * Holds a location description parsed by Moshi, and every field is nullable, so the JSON may send
 * null for any of them.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDescription(
    @Json(name = "address") val address: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "from_cache") val fromCache: Boolean?,
    @Json(name = "place") val place: String?
)
