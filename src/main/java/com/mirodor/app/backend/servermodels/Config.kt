/*
 * Maps a device's configuration JSON, with a pending-changes flag and an optional SOS mode,
 * through a Moshi-generated adapter.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(@Json(name = "changes_pending") val changesPending: Boolean,
                  @Json(name = "device_id") val deviceId: String,
                  @Json(name = "sos_mode") val sosMode: String?)
