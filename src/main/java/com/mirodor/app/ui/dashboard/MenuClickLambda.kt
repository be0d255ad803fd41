package com.mirodor.app.ui.dashboard

import androidx.compose.material3.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click callback for the menu button: switches to menu mode and updates the bottom sheet.
 */
internal class MenuClickLambda(
    private val onClick: () -> Unit,
    private val viewModel: OneMapDashboardViewModel,
    private val scope: CoroutineScope,
    private val modeState: r0.w0_2<DashboardMode>,
    private val sheetState: h_2,
) : () -> Unit {
    override fun invoke() {
        // The caller's onClick runs before the mode changes to Menu.
        onClick()
        setDashboardMode(
            mode = DashboardMode.Menu,
            state = modeState,
        )
        // The mode and the view model update at once; only the sheet call below is launched in the
        // scope.
        viewModel.onMenuClicked()
        scope.launch {
            sheetState.a().c()
        }
    }
}
