package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Java access to Compose's resource Font(resId, weight, style, loadingStrategy) with default
 * arguments: bits 1, 2 and 3 of mask keep the default weight, style and loading strategy.
 */
object FontFactory {
    @JvmStatic
    fun createFont(resId: Int, weight: FontWeight, style: Int, loadingStrategy: Int, mask: Int, marker: Any?): Font =
        Font(
            resId,
            if (mask and 2 != 0) FontWeight.Normal else weight,
            if (mask and 4 != 0 || style == 0) FontStyle.Normal else FontStyle.Italic,
            if (mask and 8 != 0) FontLoadingStrategy.Blocking else when (loadingStrategy) {
                1 -> FontLoadingStrategy.OptionalLocal
                2 -> FontLoadingStrategy.Async
                else -> FontLoadingStrategy.Blocking
            },
        )
}
