package com.mirodor.app.backservices.ble

import app.settings.AppPreferences
import java.util.Calendar

/**
 * Night mode pauses background Bluetooth scanning during the quiet hours the user sets in the
 * settings (AppPreferences); it is off until they are switched on, and the window may wrap past
 * midnight.
 */
class BleNightModeManager(private val prefs: AppPreferences) {

    fun isNightModeEnabled(): Boolean {
        if (!prefs.isQuietHoursEnabled()) return false
        val start = hourOf(prefs.getQuietHoursStart())
        val end = hourOf(prefs.getQuietHoursEnd())
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return if (start <= end) hour in start until end else hour >= start || hour < end
    }

    private companion object {
        /** The hour of a stored time, "22:00" or "10pm"; 12am is 0 and 12pm is 12. */
        fun hourOf(time: String): Int {
            val hour = time.takeWhile { it.isDigit() }.toInt()
            return when {
                time.endsWith("am", ignoreCase = true) -> hour % 12
                time.endsWith("pm", ignoreCase = true) -> hour % 12 + 12
                else -> hour
            }
        }
    }
}
