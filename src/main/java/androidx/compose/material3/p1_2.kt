// Java-callable forward: the code calls Material 3's Surface under its compiled
// short name; this forwards to the real library composable with its defaults.

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object p1_2 {
    /** SurfaceKt.Surface(Modifier, Shape, Color, Color, Dp, Dp, BorderStroke?, content). */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        color: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(color),
        tonalElevation: Dp = 0.dp,
        shadowElevation: Dp = 0.dp,
        border: BorderStroke? = null,
        content: @Composable () -> Unit,
    ) = Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)
}
