/*
 * JSON body that activates an alert with a timeout and a delivery flag; the alert id, timestamp
 * and mode may be null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateAlertRequest(
    @Json(name = "alert_id")
    val alertId: Int?,
    @Json(name = "timeout")
    val timeout: Int,
    @Json(name = "delivered")
    val delivered: Boolean,
    @Json(name = "timestamp")
    val timestamp: Long?,
    @Json(name = "mode")
    val mode: String?
)
