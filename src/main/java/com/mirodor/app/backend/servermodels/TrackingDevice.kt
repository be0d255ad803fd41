/*
 * Describes one tracking device as the backend sends it, for Moshi to decode from JSON. Each
 * property reads the snake_case key named in its @Json annotation. The fields cover identity,
 * ownership, the wearer or pet profile and hardware details. TrackingDeviceResponse reads these
 * objects as the elements of its device list.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.AccountRole
import devices.DeviceType

/**
 * generateAdapter = true makes Moshi's code generator build the adapter at compile time instead of
 * relying on reflection. device_id is the only property with neither a default nor a nullable
 * type, so a payload lacking it fails to decode. Any other key that is left out takes its default:
 * null for most properties, false for registered.
 */
@JsonClass(generateAdapter = true)
data class TrackingDevice(
    @Json(name = "device_name") val deviceName: String? = null,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "account_role") val accountRole: AccountRole? = null,
    @Json(name = "device_type") val deviceType: DeviceType? = null,
    @Json(name = "ble_secret") val bleSecret: String? = null,
    @Json(name = "inviter_user_name") val inviterUserName: String? = null,
    @Json(name = "inviter_user_photo_url") val inviterUserPhotoUrl: String? = null,
    @Json(name = "cpuid") val cpuId: String? = null,
    @Json(name = "iccid") val iccId: String? = null,
    @Json(name = "lfid") val lfid: String? = null,
    @Json(name = "registered") val registered: Boolean = false,
    @Json(name = "registered_timestamp") val registeredTimestamp: Long? = null,
    @Json(name = "gender") val gender: Gender? = null,
    @Json(name = "date_of_birth") val dateOfBirth: Long? = null,
    @Json(name = "special_needs") val specialNeeds: String? = null,
    @Json(name = "other_use_case") val otherUseCase: String? = null,
    @Json(name = "tracking_myself") val trackingMyself: Boolean? = null,
    @Json(name = "profile_type_allowed") val profileTypeAllowed: List<ProfileType>? = null,
    @Json(name = "profile_type") val profileType: ProfileType? = null,
    @Json(name = "pet_type") val petType: PetType? = null,
    @Json(name = "pet_breed") val petBreed: String? = null,
    @Json(name = "pet_weight") val petWeight: Int? = null,
    @Json(name = "pet_age") val petAge: Int? = null,
    @Json(name = "pet_sex") val petSex: PetSex? = null,
    @Json(name = "owner_id") val ownerId: String? = null,
    @Json(name = "owner_name") val ownerName: String? = null,
    @Json(name = "features") val features: List<Feature>? = null,
    @Json(name = "emergency_profile") val emergencyProfile: EmergencyProfile? = null,
    @Json(name = "hw_revision") val hwRevision: HwRevision? = null,
    @Json(name = "auth_key") val authKey: String? = null
)
