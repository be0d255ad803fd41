/*
 * Carries email and SMS notification flags as Moshi reads them from JSON.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so absent keys parse as null; only the enabled flags are var and can be
 * changed.
 */
@JsonClass(generateAdapter = true)
data class SupplementalNotificationSettings(
  @Json(name = "email_enabled") var emailEnabled: Boolean?,
  @Json(name = "sms_enabled") var smsEnabled: Boolean?,
  @Json(name = "email_allowed") val emailAllowed: Boolean?,
  @Json(name = "sms_allowed") val smsAllowed: Boolean?
)
