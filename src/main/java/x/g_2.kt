// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package x

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object g_2 {
    /** BackgroundKt.background(color, shape). */
    @JvmStatic
    @JvmName("a")
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** BackgroundKt.background(color, shape) with the default RectangleShape when bit 1 of mask is set. */
    @JvmStatic
    @JvmName("b")
    fun b(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        a(modifier, color, if (mask and 2 != 0) RectangleShape else shape!!)
}
