/*
 * Request body for a device's location history, and only sinceDays may be null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationHistoryRequest(
    @Json(name = "device_id") val device_id: String,
    @Json(name = "since_days") val sinceDays: Int?
)
