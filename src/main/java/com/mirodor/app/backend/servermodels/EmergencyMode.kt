package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// server model for Emergency Mode from the backend

@JsonClass(generateAdapter = true)
data class EmergencyMode(
    @Json(name = "activated_at")
    val activatedAt: Long,
    @Json(name = "activated_by")
    val activatedBy: String?,
    @Json(name = "alarm_id")
    val alarmId: String?,
    @Json(name = "contacts")
    val contacts: List<EmergencyContact>,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "disabled_at")
    val disabledAt: Long,
    @Json(name = "pin")
    val pin: String?,
    @Json(name = "psap_contacted_at")
    val psapContactedAt: Long,
    @Json(name = "status")
    val status: Status,
    @Json(name = "updated_by")
    val updatedBy: String?
)
