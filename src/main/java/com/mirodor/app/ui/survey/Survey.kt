/*
 * Holds one survey's settings, parsed from JSON by a generated Moshi adapter.
 */
package com.mirodor.app.ui.survey

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Survey(
    val campaign_id: String,
    val expiration_in_days: Int,
    val name: String,
    val reminder_in_days: Int,
    val reminder_event_name: String
)
