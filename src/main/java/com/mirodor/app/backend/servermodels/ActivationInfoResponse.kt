/*
 * Parsed response holding a status string and a nested Info object, which Moshi must also be able
 * to adapt.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivationInfoResponse(
    @Json(name = "status")
    val status: String,
    @Json(name = "info")
    val info: Info
)
