/*
 * JSON body for adding or editing a pet device profile; pet type and age are required, while
 * breed, weight and sex are optional.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen uses the null defaults when the breed, weight or sex keys are missing from parsed
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class AddEditPetMirodorRequest(
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "device_name")
    val deviceName: String,
    @Json(name = "avatar_url")
    val avatarUrl: String,
    @Json(name = "profile_type")
    val profileType: ProfileType,
    @Json(name = "pet_type")
    val petType: PetType,
    @Json(name = "pet_breed")
    val petBreed: String? = null,
    @Json(name = "pet_weight")
    val petWeight: Int? = null,
    @Json(name = "pet_age")
    val petAge: Int,
    @Json(name = "pet_sex")
    val petSex: PetSex? = null
)
