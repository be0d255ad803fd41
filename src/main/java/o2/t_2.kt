// Java-callable forwards: the code calls TextOverflow's constants under their
// compiled short names. TextOverflow's packed Int is read through its own public JVM members, the
// only way to reach them outside the library.

package o2

import androidx.compose.ui.text.style.TextOverflow

object t_2 {
    private val companionClass = TextOverflow.Companion::class.java

    /** TextOverflow.Companion. */
    @JvmField
    val a = a_2()

    class a_2 {
        @JvmName("a")
        fun a(): Int = packed("getClip-gIe3tQ8")

        @JvmName("b")
        fun b(): Int = packed("getEllipsis-gIe3tQ8")

        private fun packed(getter: String): Int =
            companionClass.getMethod(getter).invoke(TextOverflow.Companion) as Int
    }
}
