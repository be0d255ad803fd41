/*
 * Has the same JSON shape as FirmwareVersionCheckRequest, but its fw_info entries are FirmwareInfo
 * objects whose module and version may be null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FwVersionCheckRequest(
    @Json(name = "device_id")
    val deviceId: String,

    @Json(name = "fw_info")
    val fwInfo: List<FirmwareInfo>
)
