/*
 * Request body that reports whether an alert was delivered, with an optional mode string.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisableAlertRequest(
    @Json(name = "delivered")
    val delivered: Boolean,
    @Json(name = "mode")
    val mode: String?,
)
