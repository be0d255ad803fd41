package utils

import android.content.Context
import android.content.res.Configuration

/** Reads whether the app currently shows its dark theme (the night mode of the context's configuration). */
object ThemeUtils {
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isDarkModeEnabled(context: Context): Boolean = isDarkMode(context)
}
