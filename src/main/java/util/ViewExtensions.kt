/*
 * Adds one-line View extensions, compiled into a Java class named ViewExtensions, that forward the
 * view and any flag or message to SnackbarUtils and return its result.
 */
@file:JvmName("ViewExtensions")

package util

import android.view.View
import com.mirodor.util.SnackbarUtils

/*
 * View visibility shorthands (Java callers: ViewExtensions.show(view) ...); the work is done by
 * com.mirodor.util.SnackbarUtils.
 */

fun View.show() = SnackbarUtils.show(this)

fun View.hide() = SnackbarUtils.hide(this)

fun View.gone() = SnackbarUtils.gone(this)

/**
 * visible and makeVisible are further names for show, and all three reach SnackbarUtils.show.
 */
fun View.visible() = SnackbarUtils.show(this)

fun View.makeVisible() = SnackbarUtils.show(this)

fun View.invisible() = SnackbarUtils.invisible(this)

fun View.setVisible(visible: Boolean) = SnackbarUtils.setVisible(this, visible)

fun View.showMessage(message: String) = SnackbarUtils.showSnackbar(this, message)

/**
 * The JVM name matches Kotlin's default-argument form of an applyWindowInsets function, and mask
 * and marker pass through unchanged.
 */
@JvmName("applyWindowInsets\$default")
fun applyWindowInsetsDefault(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, mask: Int, marker: Any?) =
    SnackbarUtils.applyInsets(view, left, top, right, bottom, mask, marker)
