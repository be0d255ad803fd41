@file:JvmName("InsetsPadding")

package utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the chosen sides of the view by the system bars' insets, on top of the padding it already
 * has, and keeps doing so whenever the insets change.
 */
fun View.applyInsetsPadding(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false,
) {
    val start = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            start.left + if (left) bars.left else 0,
            start.top + if (top) bars.top else 0,
            start.right + if (right) bars.right else 0,
            start.bottom + if (bottom) bars.bottom else 0,
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** The same as [View.applyInsetsPadding], with the view passed first. */
@JvmName("applyInsetsPaddingTo")
fun applyInsetsPadding(
    view: View,
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false,
) = view.applyInsetsPadding(left, top, right, bottom)

private data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
