package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Java access to Compose's Int.sp (TextUnitKt.getSp): Java sees the TextUnit as its packed long. */
object FontSizeFactory {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp
}
