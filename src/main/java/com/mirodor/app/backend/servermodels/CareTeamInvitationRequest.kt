/*
 * Carries a device ID and a response string, converted to and from JSON by a Moshi-generated
 * adapter.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareTeamInvitationRequest (
    @field:Json(name = "device_id")
    val deviceID: String,
    @field:Json(name = "response")
    val response: String
)
