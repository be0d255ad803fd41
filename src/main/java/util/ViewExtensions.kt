@file:JvmName("ViewExtensions")

package util

import android.view.View
import androidx.fragment.app.Fragment
import com.mirodor.util.SnackbarUtils

/*
 * View visibility and snackbar shorthands (Java callers: ViewExtensions.show(view) ...); the work is
 * done by com.mirodor.util.SnackbarUtils.
 */

fun View.show() = SnackbarUtils.show(this)

fun View.hide() = SnackbarUtils.hide(this)

fun View.gone() = SnackbarUtils.gone(this)

fun View.visible() = SnackbarUtils.show(this)

fun View.makeVisible() = SnackbarUtils.show(this)

fun View.invisible() = SnackbarUtils.invisible(this)

fun View.setVisible(visible: Boolean) = SnackbarUtils.setVisible(this, visible)

fun View.showMessage(message: String) = SnackbarUtils.showSnackbar(this, message)

fun View.showSnackbar(message: String) = SnackbarUtils.showSnackbar(this, message)

@JvmName("showSnackbarOnView")
fun showSnackbar(view: View?, message: String) = SnackbarUtils.showSnackbar(view, message)

fun showSnackbarMessage(view: View?, message: String) = SnackbarUtils.showSnackbar(view, message)

fun Fragment.showSnackbar(message: String) = SnackbarUtils.showSnackbar(view, message)

fun Fragment.showSnackbarMessage(message: String) = SnackbarUtils.showSnackbar(view, message)

fun Fragment.showSnackbarMessage(messageRes: Int) = SnackbarUtils.showSnackbar(view, getString(messageRes))

@JvmName("applyWindowInsets\$default")
fun applyWindowInsetsDefault(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
    SnackbarUtils.applyInsets(view, left, top, right, bottom, mask, marker)
