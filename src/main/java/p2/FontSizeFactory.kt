// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package p2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object FontSizeFactory {
    /** TextUnitKt.checkArithmetic: both sizes must be given in sp. */
    @JvmStatic
    @JvmName("checkFontSizeSp")
    fun checkFontSizeSp(a: TextUnit, b: TextUnit) {
        require(a.isSp && b.isSp) { "Only sp sizes can be compared: $a, $b" }
    }

    /** TextUnitKt.getSp(Int). */
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp
}
