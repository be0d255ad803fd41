// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package b0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.ui.unit.dp

object b1_2 {
    /** WindowInsetsKt.WindowInsets-a9UjIt4$default: Dp insets, a set bit i of mask keeps side i at 0. */
    @JvmStatic
    @JvmName("d")
    fun d(left: Float, top: Float, right: Float, bottom: Float, mask: Int, marker: Any?): WindowInsets = WindowInsets(
        if (mask and 1 != 0) 0.dp else left.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else right.dp, if (mask and 8 != 0) 0.dp else bottom.dp)

    /** WindowInsetsKt.WindowInsets$default: pixel insets, a set bit i of mask keeps side i at 0. */
    @JvmStatic
    @JvmName("b")
    fun b(left: Int, top: Int, right: Int, bottom: Int, mask: Int, marker: Any?): WindowInsets = WindowInsets(
        if (mask and 1 != 0) 0 else left, if (mask and 2 != 0) 0 else top,
        if (mask and 4 != 0) 0 else right, if (mask and 8 != 0) 0 else bottom)

    /** WindowInsetsKt.only-bOOhFvg: the sides come boxed, as b0.e1_2 hands them out. */
    @JvmStatic
    @JvmName("h")
    fun h(insets: WindowInsets, sides: Any): WindowInsets = insets.only(sides as WindowInsetsSides)
}
