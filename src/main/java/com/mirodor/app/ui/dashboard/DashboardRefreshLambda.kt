@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.mirodor.app.ui.dashboard

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the bottom sheet and then runs [GetHelpClickAdapter] for the view model.
 */
internal class DashboardRefreshLambda(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val viewModel: OneMapDashboardViewModel,
) : () -> Unit {
    /**
     * The get-help action is passed as onClosed and is not called here; a new adapter is
     * built on every invoke.
     */
    override fun invoke() {
        closeBottomSheet(
            scope = scope,
            sheetState = sheetState.bottomSheetState,
            onClosed = GetHelpClickAdapter(
                receiver = viewModel,
            )
        )
    }
}
