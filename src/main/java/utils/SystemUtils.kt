package utils

import android.content.Context
import android.view.View

/** Device helpers for the account screens. */
object SystemUtils {
    /** Hides the soft keyboard shown for [view]'s window. */
    @JvmStatic
    fun hideKeyboard(view: View, context: Context) = KeyboardUtils.hideKeyboard(view, context)
}
