/*
 * Batches log entries under "entries"; the list is a var and can be replaced after construction.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteLogRequest(
    @field:Json(name = "entries")
    var entries: List<RemoteLogEntry>
)
