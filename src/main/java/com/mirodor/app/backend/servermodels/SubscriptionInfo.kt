/*
 * Moshi model wrapping a Subscription with a status string; both are non-null and required when
 * parsing.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionInfo(
    @Json(name = "subscription")
    val subscription: Subscription,
    @Json(name = "status")
    val status: String
)
