// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package l0

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

object l3_2 {
    /** Typography.copy$default: a set bit i of mask keeps text style i of the given typography. */
    @JvmStatic
    @JvmName("b")
    fun b(
        typography: Typography, h1: TextStyle?, h2: TextStyle?, h3: TextStyle?, h4: TextStyle?, h5: TextStyle?,
        h6: TextStyle?, subtitle1: TextStyle?, subtitle2: TextStyle?, body1: TextStyle?, body2: TextStyle?,
        button: TextStyle?, caption: TextStyle?, overline: TextStyle?, mask: Int, marker: Any?,
    ): Typography {
        val given = listOf(h1, h2, h3, h4, h5, h6, subtitle1, subtitle2, body1, body2, button, caption, overline)
        val t = typography
        val kept = listOf(t.h1, t.h2, t.h3, t.h4, t.h5, t.h6, t.subtitle1, t.subtitle2, t.body1, t.body2, t.button,
            t.caption, t.overline)
        val s = List(13) { i -> if (mask and (1 shl i) != 0) kept[i] else given[i]!! }
        return typography.copy(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12])
    }
}
