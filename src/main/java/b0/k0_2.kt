// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package b0

import androidx.compose.foundation.layout.PaddingValues

object k0_2 {
    /** PaddingValues.calculateTopPadding-D9Ej5fM: the top padding's Dp value. */
    @JvmStatic
    @JvmName("c")
    fun c(padding: PaddingValues): Float = padding.calculateTopPadding().value
}
