// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package h0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object g_2 {
    @JvmStatic
    @JvmName("a")
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic
    @JvmName("c")
    fun c(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

    @JvmStatic
    @JvmName("e")
    fun e(): RoundedCornerShape = CircleShape
}
