/*
 * Holds a valid flag and a status string from JSON; neither is nullable, so both keys must be
 * present.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateSubscriptionTransferCodeResponse(
    @Json(name = "valid")
    val valid: Boolean,
    @Json(name = "status")
    val status: String
)
