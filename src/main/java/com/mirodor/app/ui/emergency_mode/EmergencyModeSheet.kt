package com.mirodor.app.ui.emergency_mode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.mirodor.app.ui.dashboard.EmergencyModeViewModel

/** The one-map dashboard's emergency sheet: the emergency status bottom sheet of the view model. */
@Composable
fun EmergencyModeSheet(emergencyViewModel: EmergencyModeViewModel) {
    EmergencyStatusOneMapBottomSheetKt.EmergencyStatusOneMapBottomSheet(emergencyViewModel, currentComposer, 0)
}
