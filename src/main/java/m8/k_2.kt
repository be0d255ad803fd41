// Java-callable forward: the code calls accompanist-insets'
// rememberInsetsPaddingValues under its compiled short name; this forwards to the real library
// member with its defaults.

package m8

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.Insets
import com.google.accompanist.insets.rememberInsetsPaddingValues

object k_2 {
    /** PaddingKt.rememberInsetsPaddingValues-s2pLCVw. */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        insets: Insets,
        applyStart: Boolean = true,
        applyTop: Boolean = true,
        applyEnd: Boolean = true,
        applyBottom: Boolean = true,
        additionalStart: Dp = 0.dp,
        additionalTop: Dp = 0.dp,
        additionalEnd: Dp = 0.dp,
        additionalBottom: Dp = 0.dp,
    ): PaddingValues = rememberInsetsPaddingValues(insets, applyStart, applyTop, applyEnd, applyBottom,
        additionalStart, additionalTop, additionalEnd, additionalBottom)
}
