// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package r2

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.compose.ui.unit.Dp

object w_2 {
    /** HorizontalAnchorable.linkTo(anchor, margin, goneMargin); bits 1 and 2 of mask leave a margin at 0.dp. */
    @JvmStatic
    @JvmName("b")
    fun b(
        anchorable: HorizontalAnchorable,
        anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
        margin: Float,
        goneMargin: Float,
        mask: Int,
        marker: Any?
    ) = anchorable.linkTo(
        anchor,
        if (mask and 2 != 0) Dp(0f) else Dp(margin),
        if (mask and 4 != 0) Dp(0f) else Dp(goneMargin)
    )
}
