package utils

import android.content.res.Resources

/** Unit conversions with the display's density. */
object Dimensions {
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
