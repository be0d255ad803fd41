// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package l0

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalContentAlpha

object g1_2 {
    /** IconKt.Icon(Painter, ...) with the library's default tint. */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)) =
        Icon(painter, contentDescription, modifier, tint)

    /** IconKt.Icon(ImageVector, ...) with the library's default tint. */
    @Composable
    @JvmStatic
    @JvmName("b")
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)) =
        Icon(imageVector, contentDescription, modifier, tint)
}
