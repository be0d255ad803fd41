/*
 * Holds the emergency profile fields a client sends to the backend, as a JSON body with snake_case
 * keys; every field is nullable, so a body can carry any subset of the fields.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyProfileRequest(
    @Json(name = "height")
    val height: Int?,
    @Json(name = "weight")
    val weight: Int?,
    @Json(name = "hair_color")
    val hairColor: String?,
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "photo")
    val photo: String?,
    @Json(name = "medications")
    val medications: List<String>?,
    @Json(name = "allergies")
    val allergies: List<String>?,
    @Json(name = "medical_conditions")
    val conditions: List<String>?,
    @Json(name = "races")
    val races: List<Race>?,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "ethnicity")
    val ethnicity: Ethnicity?
)
