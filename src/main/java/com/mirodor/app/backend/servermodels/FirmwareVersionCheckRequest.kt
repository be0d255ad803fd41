/*
 * Request body that writes the Kotlin property id under the device_id key, next to a list of
 * required FWInfo entries.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirmwareVersionCheckRequest(
    @Json(name = "device_id")
    val id: String,

    @Json(name = "fw_info")
    val fwInfo: List<FWInfo>
)
