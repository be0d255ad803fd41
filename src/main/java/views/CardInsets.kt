package views

import android.view.View
import com.mirodor.util.SnackbarUtils

/** Moves a card clear of the system bars on the chosen sides, by its margins. */
fun View.applyCardInsets(left: Boolean = false, top: Boolean = false, right: Boolean = false, bottom: Boolean = false) =
    SnackbarUtils.applyInsetsMargin(this, left, top, right, bottom, 0, null)
