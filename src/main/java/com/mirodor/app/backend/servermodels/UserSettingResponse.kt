/*
 * Response wrapper whose message key holds a Setting object, not text, next to a status string.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSettingResponse(
    @Json(name = "message")
    val message: Setting,
    @Json(name = "status")
    val status: String,
)
