/*
 * Notification history reply holding a required list of DeviceActivityMessage items.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationHistory(
    val history: List<DeviceActivityMessage>
)
