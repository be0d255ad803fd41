/*
 * Parses a valid flag and a status string; both keys are non-null, so either missing fails.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmailChangeResponse(
    @Json(name = "valid")
    val valid: Boolean,
    @Json(name = "status")
    val status: String,
)
