package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** Java access to Compose's FontFamily(vararg fonts). */
object FontFamilyFactory {
    @JvmStatic
    fun createFontFamily(fonts: Array<Font>): FontFamily = FontFamily(*fonts)
}
