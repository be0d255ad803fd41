package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.mirodor.logviewer.LogViewerViewModel

/*
 * The log viewer's composables as Kotlin callers (LogViewerActivity) call them: the Java files
 * LogViewerViewKt and AppThemeKt take the composer and change flags explicitly.
 */

/** The log screen: the logs, their tag filters, share and back. */
@Composable
fun LogViewerView(viewModel: LogViewerViewModel, navigateBack: () -> Unit, onShare: () -> Unit) {
    LogViewerViewKt.LogViewerView(viewModel, navigateBack, onShare, currentComposer, 0)
}

/** The log viewer's theme around content. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    AppThemeKt.AppTheme(content as Function2<Composer, Int, Unit>, currentComposer, 0)
}
