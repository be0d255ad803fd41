/*
 * Wraps a list of alert states under "states" with a status string; the list may be empty but not
 * absent.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAlertStatesResponse(
    @field:Json(name = "status")
    val status: String,
    @field:Json(name = "states")
    val remoteAlertStates: List<RemoteAlertState>
)
