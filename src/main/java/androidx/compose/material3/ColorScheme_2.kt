// Java-callable forwards: the code reads ColorScheme's colours under their compiled
// short names (the scheme's own obfuscated class name is not known, so this file is named after
// it). A colour travels as its packed Long value.

package androidx.compose.material3

object ColorScheme_2 {
    /** ColorScheme.getBackground. */
    @JvmStatic
    @JvmName("c")
    fun c(scheme: ColorScheme): Long = scheme.background.value.toLong()
}
