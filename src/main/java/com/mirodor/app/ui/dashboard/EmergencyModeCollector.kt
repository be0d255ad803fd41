/*
 * Reacts to each Boolean from a flow. True sets the dashboard mode to EmergencyMode and calls c()
 * on the result of snackbarHost.a(). False only acts while the mode is still EmergencyMode, and
 * then the shared emergencyMode flag chooses between showing a snackbar and a delayed n() call.
 */
package com.mirodor.app.ui.dashboard

import androidx.compose.material3.h_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import r0.w0_2

internal class EmergencyModeCollector(
    private val snackbarHost: h_2,
    private val emergencyMode: Ref.ObjectRef<w0_2<Boolean>>,
    private val scope: CoroutineScope,
    private val dashboardMode: w0_2<DashboardMode>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            setDashboardMode(dashboardMode, DashboardMode.EmergencyMode)
            snackbarHost.a().c()
            return
        } else if (getDashboardMode(dashboardMode) != DashboardMode.EmergencyMode) {
            return
        }
        // If the flag is false, the snackbar is shown through scope; if it is true, the collector
        // waits 100 ms and then calls n().
        if (!emergencyMode.element.value) {
            showSnackbar(scope, snackbarHost.a())
        } else {
            delay(100)
            snackbarHost.a().n()
        }
    }
}
