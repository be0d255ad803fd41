/*
 * Moshi-read message saying whether a subscription is active and whether the user owns it, with a
 * hint that may be null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "active_subscription") val isActiveSubscription: Boolean,
    @Json(name = "subscription_owner") val isSubscriptionOwner: Boolean,
    @Json(name = "hint") val hint: Hint?,
)
