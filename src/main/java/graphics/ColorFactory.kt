package graphics

import androidx.compose.ui.graphics.Color

/** Java access to Compose's Color(argb); answers the packed colour value. */
object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
