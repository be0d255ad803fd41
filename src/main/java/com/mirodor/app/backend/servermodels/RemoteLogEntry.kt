/*
 * One log entry for the server: only id is required, while timestamp, event and string-to-string
 * arguments may each be null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteLogEntry(
    @field:Json(name = "id")
    val id: String,
    @field:Json(name = "timestamp")
    val timestamp: Long?,
    @field:Json(name = "event")
    val event: String?,
    @field:Json(name = "arguments")
    val arguments: Map<String, String>?,
)
