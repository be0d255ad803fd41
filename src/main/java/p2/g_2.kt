// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package p2

import androidx.compose.ui.unit.Dp

object g_2 {
    /** Dp.constructor-impl: a Dp is its float value. */
    @JvmStatic
    @JvmName("f")
    fun f(value: Float): Float = Dp(value).value
}
