package extensions

import android.view.View
import com.mirodor.util.SnackbarUtils

/** Pads the view by the system bars on the chosen sides, on top of its own padding. */
fun View.applyWindowInsetsPadding(left: Boolean = false, top: Boolean = false, right: Boolean = false, bottom: Boolean = false) =
    SnackbarUtils.applyInsets(this, left, top, right, bottom)
