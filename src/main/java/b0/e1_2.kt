// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member. A side set travels boxed, as b0.b1_2.h takes it.

package b0

import androidx.compose.foundation.layout.WindowInsetsSides

object e1_2 {
    /** WindowInsetsSides.Companion. */
    @JvmField
    val a = a_2()

    class a_2 {
        /** WindowInsetsSides.Companion.getTop-JoeWqyM. */
        @JvmName("g")
        fun g(): Any = WindowInsetsSides.Top
    }
}
