package units

/**
 * Java access to Compose's Int.sp: answers the packed text-unit value (the sp type in bits 32-39,
 * the value's float bits below), as Compose stores a TextUnit.
 */
object FontSizeFactory {
    @JvmStatic
    fun sp(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
