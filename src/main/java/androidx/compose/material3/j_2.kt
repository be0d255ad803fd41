// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object j_2 {
    /** ButtonDefaults.buttonElevation(...) with the library's elevations (level 0, hovered level 1). */
    @Composable
    @JvmStatic
    @JvmName("b")
    fun b(
        defaultElevation: Dp = 0.dp,
        pressedElevation: Dp = 0.dp,
        focusedElevation: Dp = 0.dp,
        hoveredElevation: Dp = 1.dp,
        disabledElevation: Dp = 0.dp,
    ): ButtonElevation = ButtonDefaults.buttonElevation(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, disabledElevation
    )

    /** ButtonDefaults.outlinedButtonColors(...); an unspecified colour takes the theme's. */
    @Composable
    @JvmStatic
    @JvmName("k")
    fun k(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor
    )
}
