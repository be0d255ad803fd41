/*
 * Answers three yes-or-no questions about the phone's state from system services and global
 * settings: battery saver, airplane mode and whether location is on. Each function reads the
 * current value on every call and keeps nothing between calls.
 */
package app.device

import android.content.Context
import android.location.LocationManager
import android.os.PowerManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat

/**
 * Checks of the phone's state that stop or slow location updates.
 */
object PhoneState {

    @JvmStatic
    fun isBatterySaverOn(context: Context): Boolean {
        // If the PowerManager is not available, the answer is false, which counts as battery saver
        // off.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return powerManager.isPowerSaveMode
    }

    @JvmStatic
    fun isAirplaneModeOn(context: Context): Boolean {
        // If the setting is missing, the default of 0 counts as airplane mode off.
        return Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

    @JvmStatic
    fun isLocationOn(context: Context): Boolean {
        // If the LocationManager is not available, the answer is false, which counts as location
        // off.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
