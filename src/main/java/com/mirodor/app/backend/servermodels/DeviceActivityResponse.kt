/*
 * Wraps a NotificationHistory and status string, both required, matched to JSON keys by property
 * name.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceActivityResponse(
        val message: NotificationHistory,
        val status: String
)
