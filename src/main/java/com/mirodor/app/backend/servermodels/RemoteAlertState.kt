/*
 * Maps one device's remote alert state from server JSON onto typed properties through a
 * Moshi-generated adapter.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsing fails unless every non-null field is present, so all four timestamps and the alert id
 * are required; only timeout and both origin ids may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class RemoteAlertState(
    @field:Json(name = "device_id")
    val deviceId: String,
    @field:Json(name = "status")
    val status: RemoteAlertStatus,
    @field:Json(name = "mode")
    val mode: String,
    @field:Json(name = "alert_id")
    val alertId: Int,
    @field:Json(name = "disabled_at")
    val disabledAt: Long,
    @field:Json(name = "activated_at")
    val activatedAt: Long,
    @field:Json(name = "delivered_at")
    val deliveredAt: Long,
    @field:Json(name = "acknowledged_at")
    val acknowledgedAt: Long,
    @field:Json(name = "timeout")
    val timeout: Int?,
    @field:Json(name = "origin_app_instance_id")
    val originAppInstanceId: String?,
    @field:Json(name = "origin_user_id")
    val originUserId: String?
)
