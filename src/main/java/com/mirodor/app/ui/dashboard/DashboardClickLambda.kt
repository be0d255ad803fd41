/*
 * Turns bottom-sheet closing into a no-argument callback that passes the held scope and the
 * scaffold's inner bottomSheetState to closeBottomSheet, with no action after closing.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.mirodor.app.ui.dashboard

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the bottom sheet.
 */
internal class DashboardClickLambda(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        closeBottomSheet(
            scope = scope,
            sheetState = sheetState.bottomSheetState,
        )
    }
}
