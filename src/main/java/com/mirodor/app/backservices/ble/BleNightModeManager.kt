package com.mirodor.app.backservices.ble

import android.content.Context
import java.util.Calendar

/**
 * Night mode pauses background Bluetooth scanning between two hours of the day. It is off until
 * set; the window may wrap past midnight.
 */
class BleNightModeManager(context: Context) {

    private val prefs = context.getSharedPreferences("ble_night_mode", Context.MODE_PRIVATE)

    fun setNightMode(enabled: Boolean, startHour: Int, endHour: Int) {
        prefs.edit()
            .putBoolean(KEY_ENABLED, enabled)
            .putInt(KEY_START, startHour)
            .putInt(KEY_END, endHour)
            .apply()
    }

    fun isNightModeEnabled(): Boolean {
        if (!prefs.getBoolean(KEY_ENABLED, false)) return false
        val start = prefs.getInt(KEY_START, 0)
        val end = prefs.getInt(KEY_END, 0)
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return if (start <= end) hour in start until end else hour >= start || hour < end
    }

    private companion object {
        const val KEY_ENABLED = "enabled"
        const val KEY_START = "start_hour"
        const val KEY_END = "end_hour"
    }
}
