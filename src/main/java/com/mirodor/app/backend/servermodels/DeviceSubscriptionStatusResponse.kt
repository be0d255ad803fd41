/*
 * Moshi model for a subscription status reply: a status string plus a message object.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceSubscriptionStatusResponse(
    @Json(name = "message")
    val message: Message,
    @Json(name = "status")
    val status: String,
)
