/*
 * Immutable text-and-color pair; defaults give empty text with an unspecified color.
 */
package customviews.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FancyTextData(
    val text: String = "",
    val color: Color = Color.Unspecified,
)
