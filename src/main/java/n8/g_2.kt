// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package n8

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.google.accompanist.insets.ui.TopAppBar

object g_2 {
    /** accompanist insets-ui TopAppBarKt.TopAppBar-Rx1qByU, with the library's defaults. */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        title: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
        navigationIcon: @Composable (() -> Unit)? = null,
        actions: @Composable RowScope.() -> Unit = {},
        backgroundColor: Color = MaterialTheme.colors.primarySurface,
        contentColor: Color = contentColorFor(backgroundColor),
        elevation: Dp = AppBarDefaults.TopAppBarElevation,
    ) = TopAppBar(title, modifier, contentPadding, navigationIcon, actions, backgroundColor, contentColor, elevation)
}
