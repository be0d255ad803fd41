package utils

import androidx.core.graphics.ColorUtils as AndroidColorUtils

/** Colour checks for choosing readable content colours. */
object ColorUtils {
    /** True when light text reads better than dark text on [argb]. */
    @JvmStatic
    fun isDarkColor(argb: Int): Boolean = AndroidColorUtils.calculateLuminance(argb) < 0.5
}
