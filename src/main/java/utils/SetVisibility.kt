package utils

import android.view.View

/** Shows [view] when [visible], otherwise takes it out of the layout (GONE). */
fun setVisibility(view: View, visible: Boolean) = view.visibleIf(visible)
