/*
 * Wraps one alert state under the "state" key beside a status string; a missing state fails
 * parsing.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAlertStateResponse(
    @field:Json(name = "status")
    val status: String,
    @field:Json(name = "state")
    val remoteAlertState: RemoteAlertState
)
