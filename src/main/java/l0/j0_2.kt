// Java-callable forward: the code calls Material's Divider under its compiled short
// name; this forwards to the real library composable with its defaults.

package l0

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object j0_2 {
    /** DividerKt.Divider-oMI9zvI(modifier, color, thickness, startIndent). */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
        thickness: Dp = 1.dp,
        startIndent: Dp = 0.dp,
    ) = Divider(modifier, color, thickness, startIndent)
}
