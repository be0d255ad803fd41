/*
 * Holds a reminder time as integer hours and minutes, serialized under the hours and minutes keys,
 * and no range is checked here.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReminderTime(
        @Json(name = HOURS_KEY)
        val hours: Int,

        @Json(name = MINUTES_KEY)
        val minutes: Int

){
        companion object{
                private const val HOURS_KEY = "hours"
                private const val MINUTES_KEY = "minutes"
        }
}
