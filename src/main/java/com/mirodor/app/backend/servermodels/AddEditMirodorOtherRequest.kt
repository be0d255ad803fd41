/*
 * JSON body for adding or editing a device profile with a device id, name, avatar URL, profile
 * type and optional use-case text.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddEditMirodorOtherRequest(
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "device_name")
    val deviceName: String,
    @Json(name = "avatar_url")
    val avatarUrl: String,
    @Json(name = "other_use_case")
    val otherUseCase: String?,
    @Json(name = "profile_type")
    val profileType: ProfileType,
)
