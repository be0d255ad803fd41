/*
 * Maps the JSON key updates_available onto the property id, which must be a non-null string.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirmwareVersionCheckResponse(
    @Json(name = "updates_available")
    val id: String
)
