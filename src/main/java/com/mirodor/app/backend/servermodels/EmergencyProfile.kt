package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

////
// This is the data class for the emergency profile
////

@JsonClass(generateAdapter = true)
data class EmergencyProfile(
        @Json(name = "height")
        var height: Int?,
        @Json(name = "weight")
        var weight: Int?,
        @Json(name = "hair_color")
        var hairColor: String?,
        @Json(name = "nickname")
        var nickname: String?,
        @Json(name = "medications")
        var medications: List<String>?,
        @Json(name = "allergies")
        var allergies: List<String>?,
        @Json(name = "medical_conditions")
        var conditions: List<String>?,
        @Json(name = "photo")
        var photo: String?,
        @Json(name = "races")
        var races: List<Race>?,
        @Json(name = "first_name")
        var firstName: String?,
        @Json(name = "last_name")
        var lastName: String?,
        @Json(name = "ethnicity")
        var ethnicity: Ethnicity?)
