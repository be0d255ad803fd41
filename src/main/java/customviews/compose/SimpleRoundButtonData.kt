/*
 * Pairs a border color with button colors; JvmName sets the border getter's JVM name.
 */
package customviews.compose

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

data class SimpleRoundButtonData(
    @get:JvmName("getBorderColor") val borderColor: Color,
    val buttonColors: ButtonColors,
)
