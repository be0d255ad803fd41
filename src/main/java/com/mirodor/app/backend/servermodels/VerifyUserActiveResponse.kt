/*
 * Parses a status string and an active flag; a missing key fails parsing because neither is
 * nullable.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUserActiveResponse(
    @Json(name = "status")
    val status: String,
    @Json(name = "active")
    val active: Boolean
)
