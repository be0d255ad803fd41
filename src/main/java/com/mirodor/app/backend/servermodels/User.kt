/*
 * Moshi model of a user record that maps snake_case JSON keys to properties through a generated
 * adapter; UserAccount nests it under the user key.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nullable fields may be absent and become null, while a missing or null non-null field such as
 * user_id makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "subscriptions")
    val subscriptions: List<SubscriptionList>?,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "parental_consent")
    val parentalConsent: Boolean,
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "photo_url")
    val photoUrl: String?,
    @Json(name = "email")
    val email: String,
    @Json(name = "profile_role")
    val profileRole: String?,
    @Json(name = "watching_only")
    val watchingOnly: Boolean,
)
