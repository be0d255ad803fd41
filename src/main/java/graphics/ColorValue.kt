package graphics

import androidx.compose.ui.graphics.Color

/** Java access to Compose's named colours; each answers the packed colour value. */
class ColorValue private constructor() {
    companion object {
        fun getWhite(): Long = Color.White.value.toLong()
    }
}
