// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package n8

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.Scaffold

/**
 * Holds one composable entry point, a, which Java calls as a static method. Each parameter is
 * passed to Scaffold by position in the order it is declared, so adding, removing or reordering a
 * parameter here must follow Scaffold's own order, or values land in the wrong slot. Kotlin
 * evaluates defaults left to right. That lets drawerContentColor follow whatever
 * drawerBackgroundColor ended up as, and contentColor follow backgroundColor: passing only
 * backgroundColor also changes the content color, through contentColorFor. The default
 * scaffoldState is remembered at the call site. content comes last, has no default and is the only
 * required argument; it receives the PaddingValues that Scaffold supplies.
 */
object e_2 {
    /** accompanist insets-ui ScaffoldKt.Scaffold-h0nUXl4, with the library's defaults. */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        modifier: Modifier = Modifier,
        scaffoldState: ScaffoldState = rememberScaffoldState(),
        topBar: @Composable () -> Unit = {},
        bottomBar: @Composable () -> Unit = {},
        snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
        floatingActionButton: @Composable () -> Unit = {},
        floatingActionButtonPosition: FabPosition = FabPosition.End,
        isFloatingActionButtonDocked: Boolean = false,
        drawerContent: @Composable (ColumnScope.() -> Unit)? = null,
        drawerGesturesEnabled: Boolean = true,
        drawerShape: Shape = MaterialTheme.shapes.large,
        drawerElevation: Dp = DrawerDefaults.Elevation,
        drawerBackgroundColor: Color = MaterialTheme.colors.surface,
        drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
        drawerScrimColor: Color = DrawerDefaults.scrimColor,
        backgroundColor: Color = MaterialTheme.colors.background,
        contentColor: Color = contentColorFor(backgroundColor),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        content: @Composable (PaddingValues) -> Unit,
    ) = Scaffold(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
        floatingActionButtonPosition, isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape,
        drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor, contentColor,
        contentPadding, content)
}
