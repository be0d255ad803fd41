@file:JvmName("ViewShow")

package util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.chip.Chip

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

/** Shows the chip; INVISIBLE keeps its place in the layout while it is hidden. */
fun Chip.showChip() {
    visibility = View.VISIBLE
}

fun Chip.hideChip() {
    visibility = View.INVISIBLE
}

/** Adds the system bars' insets to the chosen sides of the view's padding. */
fun View.setPadding(top: Boolean = false, bottom: Boolean = false) {
    val startTop = paddingTop
    val startBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            view.paddingLeft,
            startTop + if (top) bars.top else 0,
            view.paddingRight,
            startBottom + if (bottom) bars.bottom else 0,
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Adds the system bars' insets to the chosen sides of the view's margins. */
fun View.setMargin(top: Boolean = false, bottom: Boolean = false) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val startTop = params.topMargin
    val startBottom = params.bottomMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = startTop + if (top) bars.top else 0
            bottomMargin = startBottom + if (bottom) bars.bottom else 0
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

object DpUtils {
    @JvmStatic
    fun toPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
