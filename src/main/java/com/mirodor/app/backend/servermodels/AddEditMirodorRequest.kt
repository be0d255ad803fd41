/*
 * JSON body for adding or editing a device profile with gender, a Long birth date, special-needs
 * text and an optional tracking_myself flag.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property specialNeed is written and read under the plural key special_needs.
 */
@JsonClass(generateAdapter = true)
data class AddEditMirodorRequest(
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "device_name")
    val deviceName: String,
    @Json(name = "avatar_url")
    val avatarUrl: String,
    @Json(name = "gender")
    val gender: Gender,
    @Json(name = "date_of_birth")
    val dateOfBirth: Long,
    @Json(name = "special_needs")
    val specialNeed: String,
    @Json(name = "profile_type")
    val profileType: ProfileType,
    @Json(name = "tracking_myself")
    val trackingMyself: Boolean?
)
