/*
 * Thin wrappers over the platform permission check, plus a one-off location request that registers
 * its result callback directly on the activity's registry.
 */
package com.mirodor.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/** Runtime-permission checks and requests. */
object PermissionUtils {
    /**
     * Gives each request a key of its own, so overlapping requests don't replace one another's
     * callbacks.
     */
    private val requestCount = AtomicInteger()

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for fine location and reports whether it was granted; answers at once when it already
     * is. A missing or non-component activity reports false.
     */
    @JvmStatic
    fun requestLocationPermission(activity: Activity?, onResult: (Boolean) -> Unit) {
        if (activity == null) {
            onResult(false)
            return
        }
        if (isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            onResult(true)
            return
        }
        val component = activity as? ComponentActivity
        if (component == null) {
            onResult(false)
            return
        }
        val key = "location_permission_" + requestCount.incrementAndGet()
        // Declaring the var first lets the callback reach its own launcher and unregister it.
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        // The registry form without a lifecycle owner can be used at any time but keeps the
        // callback until it is unregistered, which the callback does before reporting.
        launcher = component.activityResultRegistry.register(
            key, ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            onResult(granted)
        }
        launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
