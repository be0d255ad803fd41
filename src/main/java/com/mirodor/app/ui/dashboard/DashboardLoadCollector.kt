/*
 * Resets the dashboard sheet each time a ThemeStyle is emitted; the emitted value itself is
 * ignored.
 */
package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.MutableState
import customviews.DashboardSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DashboardLoadCollector(
    private val scope: CoroutineScope,
    private val sheetState: MutableState<DashboardSheetState>
) : FlowCollector<ThemeStyle> {
    override suspend fun emit(value: ThemeStyle) {
        // Launching on scope lets emit return without waiting for reset. sheetState.value is read
        // only when the launched coroutine runs.
        scope.launch { sheetState.value.reset() }
    }
}
