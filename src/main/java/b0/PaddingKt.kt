// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member (see androidx.compose.foundation.layout.d_2).

package b0

import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.Modifier

object PaddingKt {
    @JvmStatic
    @JvmName("m")
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        d_2.m(modifier, start, top, end, bottom, mask, marker)
}
