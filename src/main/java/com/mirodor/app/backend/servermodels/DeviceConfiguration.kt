/*
 * Moshi model that wraps a server configuration payload, read from the message key.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceConfiguration(
    @Json(name = "message")
    val message: Config,
)
