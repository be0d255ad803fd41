// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member (see androidx.compose.foundation.layout.g_2).

package b0

import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object SizeKt {
    @JvmStatic
    @JvmName("A")
    fun A(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        g_2.A(modifier, align, unbounded, mask, marker)

    @JvmStatic
    @JvmName("f")
    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier = g_2.f(modifier, fraction, mask, marker)

    @JvmStatic
    @JvmName("h")
    fun h(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier = g_2.h(modifier, fraction, mask, marker)

    @JvmStatic
    @JvmName("i")
    fun i(modifier: Modifier, height: Float): Modifier = g_2.i(modifier, height)

    @JvmStatic
    @JvmName("r")
    fun r(modifier: Modifier, size: Float): Modifier = g_2.r(modifier, size)
}
