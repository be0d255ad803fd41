package views

import android.view.View

/** Makes the view visible. */
fun View.reveal() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.conceal() {
    visibility = View.GONE
}
