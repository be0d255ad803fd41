// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member. A colour travels as its packed Long value.

package i1

import androidx.compose.ui.graphics.Color

object h1_2 {
    /** Color.Companion. */
    @JvmField
    val b = a_2()

    class a_2 {
        @JvmName("a")
        fun a(): Long = Color.Black.packed()

        @JvmName("b")
        fun b(): Long = Color.Blue.packed()

        @JvmName("d")
        fun d(): Long = Color.Gray.packed()

        @JvmName("g")
        fun g(): Long = Color.Red.packed()

        @JvmName("h")
        fun h(): Long = Color.Transparent.packed()

        @JvmName("i")
        fun i(): Long = Color.Unspecified.packed()

        @JvmName("j")
        fun j(): Long = Color.White.packed()
    }

    /** Color.unbox-impl: the packed Long of a boxed Color. */
    @JvmStatic
    @JvmName("y")
    fun y(color: Any): Long = (color as Color).packed()

    /** Color.copy(alpha, red, green, blue); bit i of mask keeps component i of the colour. */
    @JvmStatic
    @JvmName("o")
    fun o(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
        val c = Color(color.toULong())
        return c.copy(
            alpha = if (mask and 1 != 0) c.alpha else alpha,
            red = if (mask and 2 != 0) c.red else red,
            green = if (mask and 4 != 0) c.green else green,
            blue = if (mask and 8 != 0) c.blue else blue
        ).packed()
    }

    /** Color.equals-impl0: two packed colours are equal when their values are. */
    @JvmStatic
    @JvmName("q")
    fun q(first: Long, second: Long): Boolean = first == second

    private fun Color.packed(): Long = value.toLong()
}
