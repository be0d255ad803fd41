package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so Moshi rejects a response that omits either or sends null.
 */
@JsonClass(generateAdapter = true)
data class WearReminderResponse(
    // Map the JSON field "reminder_time" to the 'reminderTime' property
    @Json(name = "reminder_time")
    val reminderTime: ReminderTime,

    // Map the JSON field "status" to the 'status' property
    @Json(name = "status")
    val status: String

)
