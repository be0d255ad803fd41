/*
 * Groups static helpers on a companion object: hiding and showing the keyboard through
 * InputMethodManager, reading night mode, location, battery and airplane mode from the Context,
 * and checking whether an intent resolves. Several members are only extra names for another member
 * (hide, dismiss, show, isDarkTheme). Nothing is stored, so each call reads the system afresh.
 */
package utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.os.BatteryManager
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * The soft keyboard, and the device states the app checks before it works (dark mode, location,
 * battery, airplane mode).
 */
class KeyboardUtils {

    companion object {

        @JvmStatic
        fun hideKeyboard(view: View, context: Context) {
            // When the service lookup gives null, the ?. call skips hiding; the flags value 0 sets
            // no hide options.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            // Falls back to the decor view when nothing has focus, so there is always a view whose
            // window token can be passed on.
            val view = activity.currentFocus ?: activity.window.decorView
            hideKeyboard(view, activity)
        }

        @JvmStatic
        fun showKeyboard(view: View, context: Context) {
            // Focus is requested first so the view can be the input target before showSoftInput;
            // SHOW_IMPLICIT marks the request as not explicitly made by the user.
            view.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * hide and dismiss only call hideKeyboard(view, context).
         */
        @JvmStatic
        fun hide(view: View, context: Context) = hideKeyboard(view, context)

        @JvmStatic
        fun dismiss(view: View, context: Context) = hideKeyboard(view, context)

        @JvmStatic
        fun show(view: View, context: Context) = showKeyboard(view, context)

        /**
         * Infix and binds tighter than ==, so uiMode is masked to its night bits before the
         * comparison; NIGHT_NO or NIGHT_UNDEFINED gives false.
         */
        @JvmStatic
        fun isDarkMode(context: Context): Boolean =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        @JvmStatic
        fun isDarkTheme(context: Context): Boolean = isDarkMode(context)

        /** Whether location services are switched on. */
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            // A missing location service reports false; otherwise LocationManagerCompat decides
            // across API levels.
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
            return LocationManagerCompat.isLocationEnabled(manager)
        }

        /** True when the app may not read the precise location or location services are off. */
        @JvmStatic
        fun isLocationBlocked(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                !isLocationEnabled(context)

        /** The phone's battery level in percent. */
        @JvmStatic
        fun getBatteryLevel(context: Context): Int {
            // A missing battery service reports 0.
            val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager? ?: return 0
            // BATTERY_PROPERTY_CAPACITY is the remaining charge as a whole percent.
            return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }

        /**
         * A missing setting defaults to 0 and reads as off; any non-zero value reads as on.
         */
        @JvmStatic
        fun isAirplaneModeOn(context: Context): Boolean =
            Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

        /** Whether some installed app can handle the intent. */
        @JvmStatic
        fun hasResolvedIntent(context: Context?, intent: Intent): Boolean =
            context != null && intent.resolveActivity(context.packageManager) != null
    }
}
