// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package b0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

object o_2 {
    /** ColumnScope.weight(weight, fill); bit 1 of mask takes the default fill = true. */
    @JvmStatic
    @JvmName("b")
    fun b(scope: ColumnScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }
}
