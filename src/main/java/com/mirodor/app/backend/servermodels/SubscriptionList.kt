/*
 * Holds one subscription entry that Moshi's generated adapter reads from JSON.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only serviceTiers may be absent or null; if another key is missing, parsing fails.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionList(
        @Json(name = "subscription_id") val subscriptionId: String,
        @Json(name = "is_gift") val isGift: Boolean,
        @Json(name = "is_pet") val isPet: Boolean,
        @Json(name = "service_tiers") val serviceTiers: List<String>?
)
