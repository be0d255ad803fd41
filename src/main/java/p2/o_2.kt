// Java-callable forwards: the code reads an IntSize's sides under their compiled
// short names from the size's packed Long (width in the high 32 bits, height in the low).

package p2

object o_2 {
    /** IntSize.getHeight. */
    @JvmStatic
    @JvmName("f")
    fun f(packed: Long): Int = (packed and 0xffffffffL).toInt()

    /** IntSize.getWidth. */
    @JvmStatic
    @JvmName("g")
    fun g(packed: Long): Int = (packed shr 32).toInt()
}
