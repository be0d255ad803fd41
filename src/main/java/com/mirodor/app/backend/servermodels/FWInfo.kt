/*
 * Holds a module name and version pair, both required, used as the fw_info entries of
 * FirmwareVersionCheckRequest.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FWInfo(
    @Json(name = "module")
    val module: String,
    @Json(name = "version")
    val version: String
)
