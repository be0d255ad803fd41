/*
 * Holds masked contact hints, with property names matching the JSON keys; either masked_email or
 * masked_phone_number may be missing or null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Hint(
    @Json(name = "masked_email")
    val masked_email: String?,
    @Json(name = "masked_phone_number")
    val masked_phone_number: String?
)
