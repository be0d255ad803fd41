/*
 * Wraps a required HwRevision value that is read from the hw_revision key.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Info(
    @Json(name = "hw_revision")
    val hwRevision: HwRevision
)
