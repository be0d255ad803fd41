/*
 * Envelope pairing a User with a status string; both keys are required when parsing.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAccount(
    @Json(name = "user")
    val user: User,
    @Json(name = "status")
    val status: String
)
