package util

import android.content.Context
import android.util.TypedValue

/** Converts density-independent pixels to pixels with the context's display metrics. */
object DpConverter {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun toPx(context: Context, dp: Float): Int = Math.round(dpToPx(context, dp))
}
