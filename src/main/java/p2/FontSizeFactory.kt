// The font size check the code calls under this name. The library's own check
// (TextUnitKt.checkArithmetic) is internal to it, so no caller outside can reach it.

package p2

import androidx.compose.ui.unit.TextUnit

object FontSizeFactory {
    /** TextUnitKt.checkArithmetic: both sizes must be given in sp. */
    @JvmStatic
    @JvmName("checkFontSizeSp")
    fun checkFontSizeSp(a: TextUnit, b: TextUnit) {
        require(a.isSp && b.isSp) { "Only sp sizes can be compared: $a, $b" }
    }
}
