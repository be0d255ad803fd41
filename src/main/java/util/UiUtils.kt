package util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.view.WindowCompat
import com.mirodor.util.ImageLoader

/**
 * Small UI helpers: status bar icon colour, the soft keyboard, colour darkness and profile images.
 */
object UiUtils {

    /** Light status bar icons, for screens with a dark background. */
    @JvmStatic
    fun setDarkStatusBar(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }

    /** Dark status bar icons, for screens with a light background. */
    @JvmStatic
    fun setLightStatusBar(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun hideKeyboard(view: View, context: Context) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** True when the colour's perceived brightness is below half (ITU-R BT.601 weights). */
    @JvmStatic
    fun isDarkColor(color: Int): Boolean {
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness >= 0.5
    }

    /** The app's avatar: the image at url, cropped to a circle, or the initials of name without one. */
    @JvmStatic
    fun loadProfileImage(context: Context?, url: String?, imageView: ImageView, name: String?) {
        if (context == null) return
        ImageLoader.loadAvatar(context, url, imageView, name)
    }
}
