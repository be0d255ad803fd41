// Java-callable forwards: the code calls Constraints members under their compiled
// short names with the constraints packed in a Long; each forwards to the real library member.

package p2

import androidx.compose.ui.unit.Constraints

object b_2 {
    private val unbox = Constraints::class.java.getMethod("unbox-impl")

    /** Constraints.copy with defaults: a set bit of mask (1, 2, 4, 8) keeps that side as it is. */
    @JvmStatic
    @JvmName("e")
    fun e(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int, marker: Any?): Long {
        val constraints = Constraints(packed)
        val copy = constraints.copy(
            if (mask and 1 != 0) constraints.minWidth else minWidth,
            if (mask and 2 != 0) constraints.maxWidth else maxWidth,
            if (mask and 4 != 0) constraints.minHeight else minHeight,
            if (mask and 8 != 0) constraints.maxHeight else maxHeight
        )
        return unbox.invoke(copy) as Long
    }

    /** Constraints.getMaxHeight. */
    @JvmStatic
    @JvmName("m")
    fun m(packed: Long): Int = Constraints(packed).maxHeight

    /** Constraints.getMaxWidth. */
    @JvmStatic
    @JvmName("n")
    fun n(packed: Long): Int = Constraints(packed).maxWidth

    /** Constraints.getMinHeight. */
    @JvmStatic
    @JvmName("o")
    fun o(packed: Long): Int = Constraints(packed).minHeight

    /** Constraints.getMinWidth. */
    @JvmStatic
    @JvmName("p")
    fun p(packed: Long): Int = Constraints(packed).minWidth
}
