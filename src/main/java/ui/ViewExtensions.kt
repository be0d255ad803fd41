@file:JvmName("ViewExtensionsKt")

package ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.mirodor.util.SnackbarUtils

/**
 * Pads the view by the system bars on the chosen sides, on top of its own padding (Java form:
 * sides, then the mask of sides left at their default, false).
 */
fun applySystemWindowInsetsPadding(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
    SnackbarUtils.applyInsets(view, left, top, right, bottom, mask, marker)

/** Like applySystemWindowInsetsPadding, but widens the view's margins instead of its padding. */
fun applySystemWindowInsetsMargin(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val start = intArrayOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
    val l = left && mask and 1 == 0
    val t = top && mask and 2 == 0
    val r = right && mask and 4 == 0
    val b = bottom && mask and 8 == 0
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.setMargins(
                start[0] + (if (l) bars.left else 0),
                start[1] + (if (t) bars.top else 0),
                start[2] + (if (r) bars.right else 0),
                start[3] + (if (b) bars.bottom else 0)
            )
            v.layoutParams = lp
        }
        windowInsets
    }
    ViewCompat.requestApplyInsets(view)
}

/** Shows the view when visible is true, else removes it from the layout (GONE). */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
