/*
 * Holds a required valid flag and a required status string parsed from JSON by a generated
 * adapter.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyZipCode(
    @Json(name = "valid")
    val valid: Boolean,
    @Json(name = "status")
    val status: String,
)
