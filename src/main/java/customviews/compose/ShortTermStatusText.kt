/*
 * Holds one short-lived status message: its text, optional background color, icons and tag, and
 * how long to show it.
 */
package customviews.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

data class ShortTermStatusText(
    val text: String,
    val statusBackgroundColor: Color?,
    val howLongToShow: Long,
    val startIcon: Painter?,
    val endIcon: Painter?,
    val tag: String?,
)
