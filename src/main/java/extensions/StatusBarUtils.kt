package extensions

import android.view.Window
import androidx.core.view.WindowCompat

/** Status bar icon colour: dark icons over light content and the other way round. */
object StatusBarUtils {
    @JvmStatic
    fun setLightStatusAppearance(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setDarkStatusAppearance(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }
}
