/*
 * Request body carrying one field, the new phone number, which is required.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumberChangeRequest(
    @Json(name = "new_phone_number") val newPhoneNumber: String
)
