// Java-callable forward: the code calls Material's TopAppBar under its compiled short
// name; this forwards to the real library composable with its defaults.

package l0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object f_2 {
    /** AppBarKt.TopAppBar-HsRjFd4(modifier, backgroundColor, contentColor, elevation, contentPadding, content). */
    @Composable
    @JvmStatic
    @JvmName("b")
    fun b(
        modifier: Modifier = Modifier,
        backgroundColor: Color = MaterialTheme.colors.primarySurface,
        contentColor: Color = contentColorFor(backgroundColor),
        elevation: Dp = AppBarDefaults.TopAppBarElevation,
        contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
        content: @Composable RowScope.() -> Unit,
    ) = TopAppBar(modifier, backgroundColor, contentColor, elevation, contentPadding, content)
}
