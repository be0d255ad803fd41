// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object d_2 {
    /** PaddingKt.PaddingValues(all). */
    @JvmStatic
    @JvmName("a")
    fun a(all: Float): PaddingValues = PaddingValues(Dp(all))

    /** PaddingKt.padding(start, top, end, bottom). */
    @JvmStatic
    @JvmName("l")
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

    /** PaddingKt.padding(start, top, end, bottom) with defaults: bit i of mask leaves side i at 0.dp. */
    @JvmStatic
    @JvmName("m")
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        l(modifier, if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom)
}
