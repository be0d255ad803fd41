package i1

import androidx.compose.ui.graphics.Color

/**
 * androidx.compose.ui.graphics.Color as the Java files call it (h1_2.b = Color.Companion, whose
 * getters have names Java cannot call). A colour is its packed long.
 */
class h1_2 private constructor() {

    /** Color.Companion: the named colours. */
    class a_2 internal constructor() {
        fun a(): Long = Color.Black.value.toLong()
        fun b(): Long = Color.Blue.value.toLong()
        fun d(): Long = Color.Gray.value.toLong()
        fun e(): Long = Color.Green.value.toLong()
        fun g(): Long = Color.Red.value.toLong()
        fun i(): Long = Color.Unspecified.value.toLong()
        fun j(): Long = Color.White.value.toLong()
    }

    companion object {
        @JvmField
        val b: a_2 = a_2()

        /** Color.copy with default arguments: a component whose mask bit is set keeps its value. */
        @JvmStatic
        fun o(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val c = Color(color.toULong())
            return c.copy(
                alpha = if (mask and 1 != 0) c.alpha else alpha,
                red = if (mask and 2 != 0) c.red else red,
                green = if (mask and 4 != 0) c.green else green,
                blue = if (mask and 8 != 0) c.blue else blue
            ).value.toLong()
        }

        /** Color == Color. */
        @JvmStatic
        fun q(first: Long, second: Long): Boolean = first == second
    }
}
