package com.mirodor.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/** Whether location and Wi-Fi are there for the app to use. */
class LocationUtils {

    companion object {

        /** Location services are switched on. */
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
            return LocationManagerCompat.isLocationEnabled(manager)
        }

        /** The GPS provider is switched on. */
        @JvmStatic
        fun isGpsEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        /** Location is on and the app may read the precise location. */
        @JvmStatic
        fun hasLocationAccess(context: Context): Boolean =
            isLocationEnabled(context) &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        /** Wi-Fi is switched on. */
        @JvmStatic
        fun isWifiAvailable(context: Context): Boolean {
            val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager? ?: return false
            return manager.isWifiEnabled
        }
    }
}
