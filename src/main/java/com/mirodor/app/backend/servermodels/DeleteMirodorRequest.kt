/*
 * Moshi request body that sends one required device id under the JSON key device_id.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteMirodorRequest(
    @Json(name = "device_id") val deviceId: String
)
