/*
 * Describes one feature read by Moshi, where only id is required. The days count, the mode and the
 * email and SMS allowed flags may each be missing or null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(
    @Json(name = "days")
    val days: Int?,

    @Json(name = "id")
    val id: String,

    @Json(name = "mode")
    val mode: String?,

    @Json(name = "email_allowed")
    val emailAllowed: Boolean?,

    @Json(name = "sms_allowed")
    val smsAllowed: Boolean?
)
