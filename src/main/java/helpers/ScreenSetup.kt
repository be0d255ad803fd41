package helpers

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.mirodor.util.SnackbarUtils

/** Sets up a screen's toolbar: with hideBackButton, it shows no navigation (back) icon. */
fun Toolbar.setup(hideBackButton: Boolean = false) {
    if (hideBackButton) {
        navigationIcon = null
    }
}

/** Pads the scroll view by the system bar at the bottom, so its last views are not hidden under it. */
fun NestedScrollView.setupScroll(applyBottomInset: Boolean = false) {
    SnackbarUtils.applyInsets(this, bottom = applyBottomInset)
}
