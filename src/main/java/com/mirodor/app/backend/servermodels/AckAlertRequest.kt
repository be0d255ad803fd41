/*
 * JSON body that acknowledges an alert: its id, an optional timestamp, a user-confirmation flag
 * and a mode string.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AckAlertRequest(
    @Json(name = "alert_id")
    val alertId: Int,
    @Json(name = "timestamp")
    val timestamp: Long?,
    @Json(name = "confirmed_by_user")
    val confirmed: Boolean,
    @Json(name = "mode")
    val mode: String
)
