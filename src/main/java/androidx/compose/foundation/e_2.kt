// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.Modifier

object e_2 {
    /** ScrollKt.verticalScroll; bits 1-3 of mask take the defaults (enabled, no fling behaviour, not reversed). */
    @JvmStatic
    @JvmName("f")
    fun f(
        modifier: Modifier,
        state: ScrollState,
        enabled: Boolean,
        flingBehavior: FlingBehavior?,
        reverseScrolling: Boolean,
        mask: Int,
        marker: Any?
    ): Modifier = modifier.verticalScroll(
        state,
        if (mask and 2 != 0) true else enabled,
        if (mask and 4 != 0) null else flingBehavior,
        if (mask and 8 != 0) false else reverseScrolling
    )
}
