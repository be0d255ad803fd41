package utils

/**
 * Hex string and byte array conversions.
 */
object HexUtils {

    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val out = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val v = bytes[i].toInt() and 0xFF
            out[i * 2] = HEX_DIGITS[v ushr 4]
            out[i * 2 + 1] = HEX_DIGITS[v and 0x0F]
        }
        return String(out)
    }

    /**
     * An odd-length string is read as if it had a leading zero.
     */
    @JvmStatic
    fun hexToBytes(hex: String): ByteArray {
        val clean = if (hex.length % 2 == 0) hex else "0$hex"
        val out = ByteArray(clean.length / 2)
        for (i in out.indices) {
            out[i] = ((Character.digit(clean[i * 2], 16) shl 4) + Character.digit(clean[i * 2 + 1], 16)).toByte()
        }
        return out
    }

    /**
     * The hex form of the string's UTF-8 bytes.
     */
    @JvmStatic
    fun stringToHex(value: String): String = bytesToHex(value.toByteArray(Charsets.UTF_8))

    /**
     * An ICCID is a string of decimal digits; it is packed as binary-coded decimal, two digits a
     * byte, padded with F when the count is odd.
     */
    @JvmStatic
    fun iccidToBytes(iccid: String?): ByteArray {
        val digits = iccid?.filter { it.isDigit() } ?: return ByteArray(0)
        val padded = if (digits.length % 2 == 0) digits else digits + "F"
        return hexToBytes(padded)
    }
}
