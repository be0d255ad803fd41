/*
 * Carries the same status and message keys as ErrorParser, but both are nullable, so missing or
 * null values still parse.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "status")
    val status: String?,
    @Json(name = "message")
    val message: String?
)
