// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package f1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object l_2 {
    /** ShadowKt.shadow(elevation, shape, clip, ambientColor, spotColor); bits 1-4 of mask take the defaults. */
    @JvmStatic
    @JvmName("b")
    fun b(
        modifier: Modifier,
        elevation: Float,
        shape: Shape?,
        clip: Boolean,
        ambientColor: Long,
        spotColor: Long,
        mask: Int,
        marker: Any?
    ): Modifier = modifier.shadow(
        Dp(elevation),
        if (mask and 2 != 0) RectangleShape else shape!!,
        if (mask and 4 != 0) elevation > 0f else clip,
        if (mask and 8 != 0) DefaultShadowColor else Color(ambientColor.toULong()),
        if (mask and 16 != 0) DefaultShadowColor else Color(spotColor.toULong())
    )
}
