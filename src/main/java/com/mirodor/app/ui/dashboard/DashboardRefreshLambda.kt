package com.mirodor.app.ui.dashboard

import androidx.compose.material3.h_2
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the bottom sheet and then runs [GetHelpClickAdapter] for the view model.
 */
internal class DashboardRefreshLambda(
    private val scope: CoroutineScope,
    private val sheetState: h_2,
    private val viewModel: OneMapDashboardViewModel,
) : () -> Unit {
    /**
     * The get-help action is passed as onSheetClosed and is not called here; a new adapter is
     * built on every invoke.
     */
    override fun invoke() {
        closeBottomSheet(
            scope = scope,
            sheetState = sheetState.a(),
            onSheetClosed = GetHelpClickAdapter(
                viewModel = viewModel,
            )
        )
    }
}
