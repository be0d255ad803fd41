// Java-callable forward: the code calls this Compose member under its compiled short name; it
// forwards to the real library member.

package h0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object g_2 {
    /** RoundedCornerShapeKt.RoundedCornerShape-0680j_4: all four corners of one Dp size. */
    @JvmStatic
    @JvmName("c")
    fun c(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
