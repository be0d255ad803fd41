// Java-callable forwards: the code calls Arrangement's members under their compiled
// short names; each forwards to the real library member.

package b0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

object f_2 {
    /** Arrangement.spacedBy(Dp, Alignment.Horizontal). */
    @JvmStatic
    @JvmName("o")
    fun o(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(Dp(space), alignment)
}
