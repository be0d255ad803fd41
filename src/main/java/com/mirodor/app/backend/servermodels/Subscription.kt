/*
 * Moshi model combining a subscription id with nested Card and PaymentMethod objects; all three
 * are required, so parsing fails if any key is missing.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "subscription_id")
    val subscriptionId: String,
    @Json(name = "card")
    val card: Card,
    @Json(name = "payment_method")
    val paymentMethod: PaymentMethod
)
