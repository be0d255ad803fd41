/*
 * Gathers build checks and window, theme, keyboard and device-setting helpers in one companion
 * object. That companion also implements KeyboardHelper by passing calls to KeyboardUtils. Several
 * methods with different names return the same answer, so Java code can use whichever name it was
 * written against.
 */
package app.settings

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.google.android.material.snackbar.Snackbar
import utils.KeyboardUtils

/**
 * What kind of build this is, and the window, theme and keyboard helpers screens share. Java
 * callers reach the helpers through Companion, INSTANCE or instance; keyboards is the keyboard
 * part alone.
 */
class AppBuildFlags {

    /**
     * hide and show are default aliases for hideKeyboard and showKeyboard, so an implementer
     * writes only the two abstract methods.
     */
    interface KeyboardHelper {
        fun hideKeyboard(view: View, context: Context)

        fun showKeyboard(view: View, context: Context)

        fun hide(view: View, context: Context) = hideKeyboard(view, context)

        fun show(view: View, context: Context) = showKeyboard(view, context)
    }

    /** The developer-options switch offered on the sign-in screen. */
    class DevOptionsToggler {
        /**
         * Shows a long snackbar anchored at view. isDevOptionsEnabled returns the constant false,
         * so the message is always the "not part of this build" text.
         */
        fun showDevOptionsPrompt(view: View, context: Context) {
            val message = if (isDevOptionsEnabled()) "Developer options are on" else "Developer options are not part of this build"
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Because the companion itself implements KeyboardHelper, it can be passed wherever a
     * KeyboardHelper is expected.
     */
    companion object Companion : KeyboardHelper {

        /** This is a release build. */
        private const val DEBUG_BUILD = false

        /**
         * INSTANCE, instance and keyboards are all the same companion object, so the three fields
         * are interchangeable.
         */
        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val instance: Companion = this

        @JvmField
        val keyboards: KeyboardHelper = this

        /**
         * Created once, when the companion is initialised, and shared by every caller.
         */
        @JvmField
        val toggler: DevOptionsToggler = DevOptionsToggler()

        /**
         * isDebugBuild, isDevBuild and isDevOptionsEnabled all return DEBUG_BUILD, which is the
         * constant false, so all three answer false.
         */
        @JvmStatic
        fun isDebugBuild(): Boolean = DEBUG_BUILD

        @JvmStatic
        fun isDevBuild(): Boolean = DEBUG_BUILD

        @JvmStatic
        fun isDevOptionsEnabled(): Boolean = DEBUG_BUILD

        /**
         * Both overrides forward unchanged to KeyboardUtils.
         */
        override fun hideKeyboard(view: View, context: Context) = KeyboardUtils.hideKeyboard(view, context)

        override fun showKeyboard(view: View, context: Context) = KeyboardUtils.showKeyboard(view, context)

        /**
         * Masks uiMode with UI_MODE_NIGHT_MASK before comparing, so other uiMode bits are ignored.
         * An undefined or "no" night setting gives false.
         */
        @JvmStatic
        fun isNightMode(context: Context): Boolean =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        /**
         * isDarkMode, isDarkTheme and isDark are aliases of isNightMode.
         */
        @JvmStatic
        fun isDarkMode(context: Context): Boolean = isNightMode(context)

        @JvmStatic
        fun isDarkTheme(context: Context): Boolean = isNightMode(context)

        @JvmStatic
        fun isDark(context: Context): Boolean = isNightMode(context)

        /** Dark status-bar icons, for a light screen. */
        @JvmStatic
        fun applyLightStatusBar(window: Window) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        }

        /** Light status-bar icons, for a dark screen. */
        @JvmStatic
        fun applyDarkStatusBar(window: Window) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        }

        /**
         * Night style sets light icons on both the status bar and the navigation bar;
         * setDayWindowStyle below sets dark icons on both.
         */
        @JvmStatic
        fun setNightWindowStyle(window: Window) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
        }

        @JvmStatic
        fun setDayWindowStyle(window: Window) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightStatusBars = true
            controller.isAppearanceLightNavigationBars = true
        }

        /**
         * The flag stays on the window until releaseScreenOn clears it.
         */
        @JvmStatic
        fun keepScreenOn(window: Window) = window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        @JvmStatic
        fun releaseScreenOn(window: Window) = window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        /**
         * The answer comes from KeyboardUtils, as airplaneMode's does.
         */
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean = KeyboardUtils.isLocationEnabled(context)

        /** Whether Wi-Fi scans may run while Wi-Fi itself is off. */
        @JvmStatic
        fun isScanningEnabled(context: Context): Boolean =
            Settings.Global.getInt(context.contentResolver, "wifi_scan_always_enabled", 0) == 1

        /** A device without Wi-Fi cannot be asked to have it on. */
        @JvmStatic
        fun isWifiNotRequired(context: Context): Boolean =
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI)

        @JvmStatic
        fun airplaneMode(context: Context): Boolean = KeyboardUtils.isAirplaneModeOn(context)

        /** PowerManager's location mode while battery saver is on. */
        @JvmStatic
        fun locationBatterySaverMode(context: Context): Int {
            // If getSystemService returns null, the method answers LOCATION_MODE_NO_CHANGE, the
            // same value as when battery saver leaves location alone.
            val manager = context.getSystemService(Context.POWER_SERVICE) as PowerManager? ?: return PowerManager.LOCATION_MODE_NO_CHANGE
            return manager.locationPowerSaveMode
        }
    }
}
