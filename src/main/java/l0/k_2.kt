// Java-callable forward: the code calls Material's Card under its compiled short
// name; this forwards to the real library composable with its defaults.

package l0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object k_2 {
    /** CardKt.Card(Modifier, Shape, Color, Color, BorderStroke, Dp, content). */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        modifier: Modifier = Modifier,
        shape: Shape = MaterialTheme.shapes.medium,
        backgroundColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = contentColorFor(backgroundColor),
        border: BorderStroke? = null,
        elevation: Dp = 1.dp,
        content: @Composable () -> Unit,
    ) = Card(modifier, shape, backgroundColor, contentColor, border, elevation, content)
}
