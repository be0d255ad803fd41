/*
 * Composable content that shows the emergency status bottom sheet backed by the fragment's
 * emergency view model. Each invoke either emits the sheet, wrapped in trace start and end events
 * when tracing is active, or skips the whole group when recomposition may skip it.
 */
package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.mirodor.app.ui.emergency_mode.EmergencyStatusBottomSheetKt

internal class EmergencyModeContentLambda(
    private val fragment: JioDashboardFragment
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1165353677,
                    changed,
                    -1,
                    "com.mirodor.app.ui.dashboard.JioDashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (JioDashboardFragment.kt:160)"
                )
            }
            // The sheet reads the fragment's emergencyViewModel at the moment of composition, so
            // the view model must be available by then.
            EmergencyStatusBottomSheetKt.EmergencyStatusBottomSheet(
                fragment.emergencyViewModel,
                composer,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously emitted sheet in place without running its
            // composition again.
            composer.skipToGroupEnd()
        }
    }
}
