/*
 * Nullable counterpart of FWInfo with the same module and version keys, used by
 * FwVersionCheckRequest, so either value may be absent.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirmwareInfo(
    @Json(name = "module")
    val module: String?,

    @Json(name = "version")
    val version: String?
)
