// Java-callable forward: MeasureScope's Density.roundToPx(Dp) has a mangled JVM
// name (roundToPx-0680j_4) that Java cannot call; the code calls it as n0 with the Dp's float.

package v1

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Dp

object g0_2 {
    /** Density.roundToPx of a Dp value, in the scope's density. */
    @JvmStatic
    @JvmName("n0")
    fun n0(scope: MeasureScope, dp: Float): Int = with(scope) { Dp(dp).roundToPx() }
}
