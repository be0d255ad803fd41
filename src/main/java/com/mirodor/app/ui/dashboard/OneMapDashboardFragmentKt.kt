package com.mirodor.app.ui.dashboard

import androidx.compose.foundation.pager.PagerState

import android.graphics.Bitmap
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Ref

internal data class FollowMeSetRange(
    val deviceId: String,
    val showSetRange: Boolean,
    val currentRssiThreshold: Int,
)

private class MapSnapshotCallback(
    private val bitmapState: MutableState<Bitmap?>,
    private val cameraMovedState: MutableState<Boolean>,
) : GoogleMap.SnapshotReadyCallback {
    /**
     * A null snapshot is stored as is and still sets the moved flag, so readers of the bitmap must
     * handle null.
     */
    override fun onSnapshotReady(snapshot: Bitmap?) {
        bitmapState.value = snapshot
        cameraMovedState.value = true
    }
}

private class CardMapSnapshotSuspend(
    private val bitmapState: MutableState<Bitmap?>,
    private val cameraMovedState: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope, GoogleMap) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope, map: GoogleMap) {
        // The snapshot is delivered asynchronously to the callback, so this returns before the
        // bitmap state changes.
        map.snapshot(MapSnapshotCallback(bitmapState, cameraMovedState))
    }
}

/**
 * Adapts a nullable-id callback to one that needs a non-null id.
 */
private class StringBooleanLongInvoker(
    private val callback: (String, Boolean, Long) -> Unit,
) : (String?, Boolean, Long) -> Unit {
    // Forwards only when an id is present.
    override fun invoke(p1: String?, p2: Boolean, p3: Long) {
        // A null id drops the call entirely, and the other two arguments are discarded with it.
        p1?.let { callback(it, p2, p3) }
    }
}

private class MapFloatStateSupplier(
    private val state: State<Float>,
) : (() -> Float) {
    /**
     * Reads the state on each call, so callers get the current value rather than one captured at
     * construction.
     */
    override fun invoke(): Float = state.value
}

private class MarkerClickHandler(
    private val onSelect: (CurrentDeviceIndex) -> Unit,
    private val index: Int,
) : (Marker) -> Boolean {
    /**
     * Returning true consumes the click, so the map's default marker behaviour does not run. The
     * index is fixed when the handler is built, and every click asks for a refocus.
     */
    override fun invoke(marker: Marker): Boolean {
        onSelect(CurrentDeviceIndex(index = index, refocus = true))
        return true
    }
}

private class MapFloatStateSupplierAlt(
    private val state: State<Float>,
) : (() -> Float) {
    override fun invoke(): Float = state.value
}

private class MarkerClickHandlerAlt(
    private val onSelect: (CurrentDeviceIndex) -> Unit,
    private val index: Int,
) : (Marker) -> Boolean {
    override fun invoke(marker: Marker): Boolean {
        onSelect(CurrentDeviceIndex(index = index, refocus = true))
        return true
    }
}

private object MenuScreenStateHolder : () -> MutableState<DashboardMode> {
    /**
     * The dashboard starts in Menu mode.
     */
    override fun invoke(): MutableState<DashboardMode> = mutableStateOf(DashboardMode.Menu)
}

private object SetRangeStateHolder : () -> MutableState<CurrentDeviceIndex> {
    /**
     * Starts from the default CurrentDeviceIndex.
     */
    override fun invoke(): MutableState<CurrentDeviceIndex> = mutableStateOf(CurrentDeviceIndex())
}

/**
 * Saves the state as an (index, refocus) pair. SetRangeRestorer rebuilds it from the same order,
 * so both must change together.
 */
private object SetRangeSaver : (SaverScope, MutableState<CurrentDeviceIndex>) -> MutableState<Pair<Int, Boolean>> {
    override fun invoke(scope: SaverScope, value: MutableState<CurrentDeviceIndex>): MutableState<Pair<Int, Boolean>> =
        mutableStateOf(value.value.index to value.value.refocus)
}

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}

private object SetRangeRestorer : (MutableState<Pair<Int, Boolean>>) -> MutableState<CurrentDeviceIndex> {
    override fun invoke(state: MutableState<Pair<Int, Boolean>>): MutableState<CurrentDeviceIndex> =
        mutableStateOf(CurrentDeviceIndex(state.value.first, state.value.second))
}

private class InvokeCallbackAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}

private object EmptyAction : () -> Unit {
    override fun invoke() {}
}

private class EmergencyModeCollector(
    private val activeRef: Ref.ObjectRef<MutableState<Boolean>>,
    private val onChanged: () -> Unit,
) : kotlinx.coroutines.flow.FlowCollector<EmergencyModeViewModel.EmergencyState> {
    override suspend fun emit(value: EmergencyModeViewModel.EmergencyState) {
        // Any state other than ACTIVATED maps to false. The ref's element is read on each
        // emission, so replacing it redirects later writes.
        activeRef.element.value = value == EmergencyModeViewModel.EmergencyState.ACTIVATED
        // The flag is written before the callback, so the callback sees the new value.
        onChanged()
    }
}

private class SheetExpandedCheck(
    private val scaffoldState: BottomSheetScaffoldState,
) : () -> Boolean {
    /**
     * The result is negated: true whenever the compared value is anything but SheetValue.Expanded.
     */
    override fun invoke(): Boolean =
        scaffoldState.bottomSheetState.d() != SheetValue.Expanded
}

private class EmergencyModeToggleCollector(
    private val model: EmergencyModeViewModel,
    private val emergencyActiveRef: Ref.ObjectRef<MutableState<Boolean>>,
    private val scaffoldState: BottomSheetScaffoldState,
    private val dashboardMode: MutableState<DashboardMode>,
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    /**
     * Emissions of false are ignored. True cancels emergency mode when the sheet already shows it,
     * enters it from Menu only as gated below, and does nothing in any other mode.
     */
    private suspend fun onEmergencyModeChanged(value: Boolean) {
        if (!value) return

        val currentMode = dashboardMode.value
        when {
            currentMode == DashboardMode.EmergencyMode -> {
                model.cancelEmergencyMode()
            }
            currentMode == DashboardMode.Menu -> {
                // Switch the sheet to emergency mode only while emergency mode is active.
                val isActive = emergencyActiveRef.element.value
                if (isActive) {
                    // The mode is set before the sheet-state call.
                    dashboardMode.value = DashboardMode.EmergencyMode
                    scaffoldState.bottomSheetState.n()
                }
            }
        }
    }

    override suspend fun emit(value: Boolean) {
        onEmergencyModeChanged(value)
    }
}

private class RssiThresholdSupplier(
    private val state: PagerState,
) : () -> Int {
    override fun invoke(): Int = state.I()
}

private class RssiThresholdCollector(
    private val currentDevice: MutableState<CurrentDeviceIndex>,
) : kotlinx.coroutines.flow.FlowCollector<Int> {
    private suspend fun onRssiThresholdChanged(value: Int) {
        // Every emission replaces the whole state and always sets refocus to true.
        currentDevice.value = CurrentDeviceIndex(value, true)
    }

    override suspend fun emit(value: Int) {
        onRssiThresholdChanged(value)
    }
}

private class GalriVikClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onGalriVikClicked()
    }
}

private class GalriVikClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        // The view-model handler is passed to closeBottomSheet rather than called here, and a new
        // adapter is built on each click.
        scope.closeBottomSheet(scaffoldState.bottomSheetState, GalriVikClickAdapter(model))
    }
}

private class CareTeamClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onCareTeamClicked()
    }
}

private class CareTeamClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, CareTeamClickAdapter(model))
    }
}

private class NotificationsClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onNotificationsClicked()
    }
}

private class NotificationsClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, NotificationsClickAdapter(model))
    }
}

private class SettingsClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onSettingsClicked()
    }
}

private class SettingsClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, SettingsClickAdapter(model))
    }
}

private class AccountClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onAccountClicked()
    }
}

private class AccountClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, AccountClickAdapter(model))
    }
}

private class SurveyClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onSurveyClicked()
    }
}

private class SurveyClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, SurveyClickAdapter(model))
    }
}

private class GetHelpClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onGetHelpClicked()
    }
}
