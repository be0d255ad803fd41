/*
 * Offers snackbar calls on a View, a nullable View or a Fragment, each forwarding to
 * SnackbarUtils.showSnackbar.
 */
package utils

import android.view.View
import androidx.fragment.app.Fragment
import com.mirodor.util.SnackbarUtils

/* Snackbar shorthands; the work is done by com.mirodor.util.SnackbarUtils. */

fun View.showSnackbar(message: String) = SnackbarUtils.showSnackbar(this, message)

/**
 * Without this name the function would clash with the View extension, which also compiles to
 * showSnackbar(View, String).
 */
@JvmName("showSnackbarOnView")
fun showSnackbar(view: View?, message: String) = SnackbarUtils.showSnackbar(view, message)

fun showSnackbarMessage(view: View?, message: String) = SnackbarUtils.showSnackbar(view, message)

/**
 * Fragment forms pass the fragment's view, which is null before its view is created or after it is
 * destroyed.
 */
fun Fragment.showSnackbar(message: String) = SnackbarUtils.showSnackbar(view, message)

fun Fragment.showSnackbarMessage(message: String) = SnackbarUtils.showSnackbar(view, message)

/**
 * The string resource is resolved before anything reaches SnackbarUtils.
 */
fun Fragment.showSnackbarMessage(messageRes: Int) = SnackbarUtils.showSnackbar(view, getString(messageRes))
