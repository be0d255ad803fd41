// Java-callable forward: the code calls BorderStroke's factory under its compiled
// short name; this forwards to the real library member. A colour travels as its packed Long value.

package x

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object k_2 {
    /** BorderStrokeKt.BorderStroke(Dp, Color). */
    @JvmStatic
    @JvmName("a")
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))
}
