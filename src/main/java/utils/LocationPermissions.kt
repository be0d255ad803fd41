/*
 * Answers location questions from the Context without prompting: whether the GPS provider is on
 * and which location permissions are already granted. The background check falls back to the
 * foreground one on older releases.
 */
package utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Location permission and GPS checks.
 */
object LocationPermissions {

    @JvmStatic
    fun isGpsEnabled(context: Context): Boolean {
        // as? turns a missing or unexpected service into false instead of a cast failure.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        // Either fine or coarse location counts as granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Below API 29 the foreground permission covers background access too.
     */
    @JvmStatic
    fun hasBackgroundLocationPermission(context: Context): Boolean {
        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return hasLocationPermission(context)
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
