// Java-callable forwards: Material Colors getters, whose JVM names Java can't call,
// read through this object; a colour travels as its packed Long value.

package l0

import androidx.compose.material.Colors

object s_2 {
    @JvmStatic
    @JvmName("c")
    fun c(colors: Colors): Long = colors.background.value.toLong()

    @JvmStatic
    @JvmName("e")
    fun e(colors: Colors): Long = colors.onBackground.value.toLong()

    @JvmStatic
    @JvmName("i")
    fun i(colors: Colors): Long = colors.onSurface.value.toLong()

    @JvmStatic
    @JvmName("j")
    fun j(colors: Colors): Long = colors.primary.value.toLong()

    @JvmStatic
    @JvmName("n")
    fun n(colors: Colors): Long = colors.surface.value.toLong()
}
