package extensions

import android.view.View

private const val FADE_DURATION_MS = 300L

/** Shows the view when visible is true, else removes it from the layout. */
fun applyVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Fades the view in (visible) or out and then removes it from the layout. */
fun applyAnimatedVisibility(view: View, visible: Boolean = true) {
    view.animate().cancel()
    if (visible) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(FADE_DURATION_MS).start()
    } else {
        view.animate().alpha(0f).setDuration(FADE_DURATION_MS)
            .withEndAction { view.visibility = View.GONE }.start()
    }
}
