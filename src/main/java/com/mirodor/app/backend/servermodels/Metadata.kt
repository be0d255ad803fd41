/*
 * Event metadata read by Moshi, whose camelCase JSON keys equal the property names, so the @Json
 * names only restate them; every field is nullable.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
    @Json(name = "eventName")
    val eventName: String?,
    @Json(name = "options")
    val options: List<String>?,
    @Json(name = "priority")
    val priority: String?,
    @Json(name = "team")
    val team: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "userFeedback")
    val userFeedback: String?,
    @Json(name = "prompt")
    val prompt: String?,
    @Json(name = "deviceId")
    val deviceId: String?
)
