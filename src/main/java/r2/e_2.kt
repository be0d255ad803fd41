// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package r2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.compose.ui.unit.Dp

object e_2 {
    /**
     * ConstrainScope.linkTo(top, bottom, topMargin, bottomMargin, topGoneMargin, bottomGoneMargin,
     * bias); mask bits 2 to 5 leave that margin at 0.dp and bit 6 leaves the bias at 0.5.
     */
    @JvmStatic
    @JvmName("h")
    fun h(
        scope: ConstrainScope,
        top: ConstraintLayoutBaseScope.HorizontalAnchor,
        bottom: ConstraintLayoutBaseScope.HorizontalAnchor,
        topMargin: Float,
        bottomMargin: Float,
        topGoneMargin: Float,
        bottomGoneMargin: Float,
        bias: Float,
        mask: Int,
        marker: Any?
    ) = scope.linkTo(
        top,
        bottom,
        if (mask and 4 != 0) Dp(0f) else Dp(topMargin),
        if (mask and 8 != 0) Dp(0f) else Dp(bottomMargin),
        if (mask and 16 != 0) Dp(0f) else Dp(topGoneMargin),
        if (mask and 32 != 0) Dp(0f) else Dp(bottomGoneMargin),
        if (mask and 64 != 0) 0.5f else bias
    )
}
