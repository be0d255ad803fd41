/*
 * Builds the menu button's click action: it runs the caller's onClick, puts the dashboard in Menu
 * mode, notifies the view model and then expands the bottom sheet in a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.MutableState

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click callback for the menu button: switches to menu mode and updates the bottom sheet.
 */
internal class MenuClickLambda(
    private val onClick: () -> Unit,
    private val viewModel: OneMapDashboardViewModel,
    private val scope: CoroutineScope,
    private val modeState: MutableState<DashboardMode>,
    private val sheetState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        onClick()
        setDashboardMode(
            mode = DashboardMode.Menu,
            state = modeState,
        )
        viewModel.onMenuClicked()
        // Expansion is launched, not awaited, so invoke returns with the mode already Menu while
        // the sheet may still be opening.
        scope.launch {
            sheetState.bottomSheetState.expand()
        }
    }
}

private fun setDashboardMode(mode: DashboardMode, state: MutableState<DashboardMode>) {
    state.value = mode
}
