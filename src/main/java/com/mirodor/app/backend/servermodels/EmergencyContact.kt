/*
 * Moshi model pairing a user id with an optional pin string.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyContact(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "pin")
    val pin: String?,
)
