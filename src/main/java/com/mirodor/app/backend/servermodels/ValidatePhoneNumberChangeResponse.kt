/*
 * Same shape as the email check: a required valid flag and a required status string.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePhoneNumberChangeResponse(
    @Json(name = "valid")
    val valid: Boolean,
    @Json(name = "status")
    val status: String,
)
