// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member. TextAlign's packed Int is read and boxed
// through its own public JVM members, the only way to reach them outside the library.

package o2

import androidx.compose.ui.text.style.TextAlign

object j_2 {
    private val companionClass = TextAlign.Companion::class.java
    private val boxImpl = TextAlign::class.java.getMethod("box-impl", Int::class.javaPrimitiveType)

    /** TextAlign.Companion. */
    @JvmField
    val a = a_2()

    class a_2 {
        @JvmName("a")
        fun a(): Int = packed("getCenter-e0LSkKk")

        @JvmName("f")
        fun f(): Int = packed("getStart-e0LSkKk")

        private fun packed(getter: String): Int =
            companionClass.getMethod(getter).invoke(TextAlign.Companion) as Int
    }

    /** TextAlign.box-impl. */
    @JvmStatic
    @JvmName("g")
    fun g(value: Int): TextAlign? = boxImpl.invoke(null, value) as TextAlign
}
