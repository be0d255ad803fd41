package views

import android.view.View
import com.mirodor.util.SnackbarUtils

/** View shorthands as Java callers name them (ViewExtensions.show(view) ...). */
object ViewExtensions {

    @JvmStatic
    fun show(view: View) = SnackbarUtils.show(view)

    @JvmStatic
    fun makeVisible(view: View) = SnackbarUtils.show(view)

    @JvmStatic
    fun visible(view: View) = SnackbarUtils.show(view)

    @JvmStatic
    fun hide(view: View) = SnackbarUtils.hide(view)

    @JvmStatic
    fun gone(view: View) = SnackbarUtils.gone(view)

    @JvmStatic
    fun showMessage(view: View, message: String) = SnackbarUtils.showSnackbar(view, message)

    /** Kotlin's default-argument form of applyWindowInsets (sides, then the mask of defaulted ones). */
    @JvmStatic
    @JvmName("applyWindowInsets\$default")
    fun applyWindowInsetsDefault(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
        SnackbarUtils.applyInsets(view, left, top, right, bottom, mask, marker)
}
