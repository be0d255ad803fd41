package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// request data for emergency mode
@JsonClass(generateAdapter = true)
data class EmergencyModeRequest(
    @Json(name = "pin")
    val pin: String?,
    @Json(name = "notify_care_team")
    val notifyCareTeam: Boolean?
)
