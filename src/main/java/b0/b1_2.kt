// Java-callable forwards (HOWTO item 2): the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package b0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.dp

object b1_2 {
    /** WindowInsetsKt.WindowInsets-a9UjIt4$default: Dp insets, a set bit i of mask keeps side i at 0. */
    @JvmStatic
    @JvmName("d")
    fun d(left: Float, top: Float, right: Float, bottom: Float, mask: Int, marker: Any?): WindowInsets = WindowInsets(
        if (mask and 1 != 0) 0.dp else left.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else right.dp, if (mask and 8 != 0) 0.dp else bottom.dp)
}
