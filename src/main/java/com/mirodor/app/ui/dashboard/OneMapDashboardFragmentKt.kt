/*
 * Renders the one-map dashboard: a Google map with a marker for each tracked device and for each
 * trusted-place cluster, a horizontal pager of device cards along the bottom, and a bottom sheet
 * that shows either the menu or the emergency sheet. OneMapDashboard turns the view model's flows
 * (devices, camera targets, clusters, events, banners, selected index) and the emergency view
 * model's LiveData into Compose state, then passes that state down to CardOnMapGoogleMapLayer. The
 * shared currentDeviceIndex ties together the pager page, the highlighted marker and the camera.
 * Writers that want the pager to follow set its scroll flag, and the effect keyed on the selection
 * clears the flag afterwards. nonTpMarkerStates holds the animated marker positions that the map
 * draws in place of raw device coordinates. Navigation leaves the screen only through the goTo
 * callbacks, driven by view-model events or card actions.
 */
@file:OptIn(
    ExperimentalMaterial3Api::class,
    ExperimentalFoundationApi::class,
    MapsComposeExperimentalApi::class,
)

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

import alerts.Alert
import android.content.Context
import android.graphics.Canvas
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.Navigation
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.mirodor.app.R
import com.mirodor.app.ui.OneMapBitmapCache
import com.mirodor.app.ui.common.DeviceTheme
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import com.mirodor.app.ui.emergency_mode.DeviceScreenRouteFactory
import com.mirodor.app.ui.emergency_mode.EmergencyModeSheet
import components.AlertBanner
import components.AlertBannerState
import app.alertmanager.AlertState
import app.repository.RemoteAlertRepository.AlertType
import com.mirodor.app.ui.common.deviceStatusInfo
import components.CardSize
import components.DashboardMenu
import components.DeviceCard
import components.DeviceMarker
import components.MapSnapshotDialog
import components.TrustedPlaceClusterMarker
import config.Constants
import format.TimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Holds what the follow-me range banner needs: the device id, whether the banner is shown, and the
 * current RSSI threshold. The dashboard starts with an empty id, hidden and -95, and replaces the
 * whole value whenever a SensitivityChanged event arrives.
 */
internal data class FollowMeSetRange(
    val deviceId: String,
    val showSetRange: Boolean,
    val currentRssiThreshold: Int,
)

/**
 * Map snapshot listener that stores the captured bitmap, which the Maps SDK may pass as null, and
 * then marks the snapshot as taken by setting the second state to true.
 */
private class MapSnapshotCallback(
    private val bitmapState: MutableState<Bitmap?>,
    private val cameraMovedState: MutableState<Boolean>,
) : GoogleMap.SnapshotReadyCallback {
    override fun onSnapshotReady(snapshot: Bitmap?) {
        bitmapState.value = snapshot
        cameraMovedState.value = true
    }
}

/**
 * Suspend function object meant for a map effect. It asks the map for a snapshot and hands both
 * states to MapSnapshotCallback, giving the same bitmap-and-flag writes that
 * CardOnMapGoogleMapLayer performs with an inline lambda.
 */
private class CardMapSnapshotSuspend(
    private val bitmapState: MutableState<Bitmap?>,
    private val cameraMovedState: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope, GoogleMap) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope, map: GoogleMap) {
        map.snapshot(MapSnapshotCallback(bitmapState, cameraMovedState))
    }
}

private class StringBooleanLongInvoker(
    private val callback: (String, Boolean, Long) -> Unit,
) : (String?, Boolean, Long) -> Unit {
    // Forwards only when an id is present.
    override fun invoke(p1: String?, p2: Boolean, p3: Long) {
        p1?.let { callback(it, p2, p3) }
    }
}

/**
 * Reads the float state on each call rather than once, so a consumer such as an accuracy-radius
 * lambda always gets the latest animated value.
 */
private class MapFloatStateSupplier(
    private val state: State<Float>,
) : (() -> Float) {
    override fun invoke(): Float = state.value
}

/**
 * Marker click listener that selects the marker's device by index, with the second flag set to
 * true. Returning true tells the Maps SDK the click is consumed, so its default handling (centring
 * the camera and opening an info window) does not run.
 */
private class MarkerClickHandler(
    private val onSelect: (CurrentDeviceIndex) -> Unit,
    private val index: Int,
) : (Marker) -> Boolean {
    override fun invoke(marker: Marker): Boolean {
        onSelect(CurrentDeviceIndex(index = index, refocus = true))
        return true
    }
}

/**
 * Same lazy float read as MapFloatStateSupplier: the state is read at call time, not at
 * construction.
 */
private class MapFloatStateSupplierAlt(
    private val state: State<Float>,
) : (() -> Float) {
    override fun invoke(): Float = state.value
}

/**
 * Behaves like MarkerClickHandler: it selects the index with the second flag true and consumes the
 * click.
 */
private class MarkerClickHandlerAlt(
    private val onSelect: (CurrentDeviceIndex) -> Unit,
    private val index: Int,
) : (Marker) -> Boolean {
    override fun invoke(marker: Marker): Boolean {
        onSelect(CurrentDeviceIndex(index = index, refocus = true))
        return true
    }
}

/**
 * Initializer for a dashboard-mode state that always starts on the menu sheet.
 */
private object MenuScreenStateHolder : () -> MutableState<DashboardMode> {
    override fun invoke(): MutableState<DashboardMode> = mutableStateOf(DashboardMode.Menu)
}

/**
 * Initializer that yields a CurrentDeviceIndex built only from its default constructor arguments.
 */
private object SetRangeStateHolder : () -> MutableState<CurrentDeviceIndex> {
    override fun invoke(): MutableState<CurrentDeviceIndex> = mutableStateOf(CurrentDeviceIndex())
}

/**
 * Save half of a saver: it packs the index and the refocus flag into a Pair, so index 2 with
 * refocus true becomes (2, true). SetRangeRestorer performs the reverse.
 */
private object SetRangeSaver : (SaverScope, MutableState<CurrentDeviceIndex>) -> MutableState<Pair<Int, Boolean>> {
    override fun invoke(scope: SaverScope, value: MutableState<CurrentDeviceIndex>): MutableState<Pair<Int, Boolean>> =
        mutableStateOf(value.value.index to value.value.refocus)
}

/**
 * Does nothing; it fits anywhere a () -> Unit callback is required but no action is wanted.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {}
}

/**
 * Restore half matching SetRangeSaver: it rebuilds CurrentDeviceIndex positionally from the pair,
 * so (2, true) comes back as index 2 with true as the second constructor argument.
 */
private object SetRangeRestorer : (MutableState<Pair<Int, Boolean>>) -> MutableState<CurrentDeviceIndex> {
    override fun invoke(state: MutableState<Pair<Int, Boolean>>): MutableState<CurrentDeviceIndex> =
        mutableStateOf(CurrentDeviceIndex(state.value.first, state.value.second))
}

/**
 * Wraps a stored lambda as a function object and calls it on every invoke.
 */
private class InvokeCallbackAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}

/**
 * Empty action, interchangeable with NoOpAction.
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {}
}

/**
 * Flow collector for the emergency state. ACTIVATED sets the shared flag to true and every other
 * state sets it to false; onChanged then runs after each emission. The flag is reached through an
 * ObjectRef, so the holder can point to a different MutableState between emissions.
 */
private class EmergencyModeCollector(
    private val activeRef: Ref.ObjectRef<MutableState<Boolean>>,
    private val onChanged: () -> Unit,
) : kotlinx.coroutines.flow.FlowCollector<EmergencyModeViewModel.EmergencyState> {
    override suspend fun emit(value: EmergencyModeViewModel.EmergencyState) {
        activeRef.element.value = value == EmergencyModeViewModel.EmergencyState.ACTIVATED
        onChanged()
    }
}

/**
 * Returns true whenever the scaffold sheet is not fully expanded, which covers both the partially
 * expanded and the hidden state.
 */
private class SheetExpandedCheck(
    private val scaffoldState: BottomSheetScaffoldState,
) : () -> Boolean {
    override fun invoke(): Boolean =
        scaffoldState.bottomSheetState.currentValue != SheetValue.Expanded
}

private class EmergencyModeToggleCollector(
    private val model: EmergencyModeViewModel,
    private val emergencyActiveRef: Ref.ObjectRef<MutableState<Boolean>>,
    private val scaffoldState: BottomSheetScaffoldState,
    private val dashboardMode: MutableState<DashboardMode>,
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    /**
     * A false emission is dropped. A true emission cancels emergency mode when the sheet already
     * shows it. When the menu is showing, the sheet switches to emergency mode and expands only if
     * the shared flag says emergency is active. Any other mode does nothing.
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
                    dashboardMode.value = DashboardMode.EmergencyMode
                    scaffoldState.bottomSheetState.expand()
                }
            }
        }
    }

    override suspend fun emit(value: Boolean) {
        onEmergencyModeChanged(value)
    }
}

/**
 * Supplies the pager's current page each time it is called, not a value captured earlier.
 */
private class RssiThresholdSupplier(
    private val state: PagerState,
) : () -> Int {
    override fun invoke(): Int = state.currentPage
}

/**
 * Each emitted value becomes the new current device index with the second flag true, replacing the
 * previous selection as a whole.
 */
private class RssiThresholdCollector(
    private val currentDevice: MutableState<CurrentDeviceIndex>,
) : kotlinx.coroutines.flow.FlowCollector<Int> {
    private suspend fun onRssiThresholdChanged(value: Int) {
        currentDevice.value = CurrentDeviceIndex(value, true)
    }

    override suspend fun emit(value: Int) {
        onRssiThresholdChanged(value)
    }
}

/**
 * Calls the trusted-place menu handler on the view model. The matching action below runs it only
 * after the sheet collapse has completed.
 */
private class GalriVikClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onGalriVikClicked()
    }
}

/**
 * Menu action: it collapses the sheet to its partial state, then notifies the view model through
 * the adapter.
 */
private class GalriVikClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, GalriVikClickAdapter(model))
    }
}

/**
 * Calls the care-team menu handler on the view model.
 */
private class CareTeamClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onCareTeamClicked()
    }
}

/**
 * Collapses the sheet first, then reports the care-team click.
 */
private class CareTeamClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, CareTeamClickAdapter(model))
    }
}

/**
 * Calls the notifications menu handler on the view model.
 */
private class NotificationsClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onNotificationsClicked()
    }
}

/**
 * Collapses the sheet first, then reports the notifications click.
 */
private class NotificationsClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, NotificationsClickAdapter(model))
    }
}

/**
 * Calls the settings menu handler on the view model.
 */
private class SettingsClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onSettingsClicked()
    }
}

/**
 * Collapses the sheet first, then reports the settings click.
 */
private class SettingsClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, SettingsClickAdapter(model))
    }
}

/**
 * Calls the account menu handler on the view model.
 */
private class AccountClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onAccountClicked()
    }
}

/**
 * Collapses the sheet first, then reports the account click.
 */
private class AccountClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, AccountClickAdapter(model))
    }
}

/**
 * Calls the survey menu handler on the view model.
 */
private class SurveyClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onSurveyClicked()
    }
}

/**
 * Collapses the sheet first, then reports the survey click.
 */
private class SurveyClickAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val model: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.closeBottomSheet(scaffoldState.bottomSheetState, SurveyClickAdapter(model))
    }
}

/**
 * Calls the help-center handler on the view model.
 */
private class GetHelpClickAdapter(
    private val receiver: OneMapDashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onGetHelpClicked()
    }
}


private val peekHeight = 66.dp

/**
 * Lets the selected device survive configuration changes and process recreation. The index and the
 * scroll flag are stored as a Pair inside a MutableState, then rebuilt positionally on restore.
 */
private val currentDeviceIndexSaver =
    Saver<MutableState<CurrentDeviceIndex>, MutableState<Pair<Int, Boolean>>>(
        save = { mutableStateOf(it.value.index to it.value.shouldScroll) },
        restore = { mutableStateOf(CurrentDeviceIndex(it.value.first, it.value.second)) },
    )

// Shrinks pager cards the further they are from the current page.
fun pagerItemScale(page: Int, currentPage: Int, pageOffset: Float): Float {
    // Measures how far, in pages, this page is from the visible position. With currentPage 3, page
    // 4 and an offset fraction of 0.25, abs(3 - 4 + 0.25) gives 0.75.
    val offset = abs(currentPage - page + pageOffset)
    // This curve is the same one as Compose's FastOutSlowInEasing, which maps 0 to 0 and 1 to 1. A
    // page exactly in view therefore keeps scale 1, and a page a whole page away reaches scale 0.
    return 1 - CubicBezierEasing(0.4f, 0f, 0.2f, 1f).transform(offset)
}

/**
 * Collapses the sheet to its peek state rather than hiding it. onClosed is attached with
 * invokeOnCompletion, so it runs when the animation job ends for any reason, including
 * cancellation by another sheet animation. Menu actions therefore still fire if the collapse is
 * cut short.
 */
internal fun closeBottomSheet(scope: CoroutineScope, sheetState: SheetState, onClosed: () -> Unit = {}) {
    scope.launch { sheetState.partialExpand() }.invokeOnCompletion { onClosed() }
}

/**
 * Maps an alert type to the banner's visual state, passing the expanded flag through unchanged.
 * Idle, Resolved, Dismissed and any unlisted type get the default look; Pending and Waiting get
 * the secondary look.
 */
@Composable
private fun getAlertState(
    alertType: Alert.Type,
    context: Context,
    statusBarColor: Int,
    isExpanded: Boolean,
): AlertState {
    return when (alertType) {
        is Alert.Type.Idle, is Alert.Type.Resolved -> AlertState.Default(isExpanded)
        is Alert.Type.Pending, is Alert.Type.Waiting -> AlertState.Secondary(isExpanded)
        is Alert.Type.Custom -> {
            // statusBarColor is a color resource id, resolved here and compared with opaque white.
            // When it is white, status_bar_color_alone replaces it for both the background and the
            // border.
            val isWhiteStatusBar = ContextCompat.getColor(context, statusBarColor) == Color.White.toArgb()
            val background = colorResource(if (isWhiteStatusBar) R.color.status_bar_color_alone else statusBarColor)
            // The border is the chosen color blended 15% toward black, so it is always slightly
            // darker than the background it surrounds.
            val border = ColorUtils.blendARGB(
                ContextCompat.getColor(context, if (!isWhiteStatusBar) statusBarColor else R.color.status_bar_color_alone),
                Color.Black.toArgb(),
                0.15f,
            )
            AlertState.Custom(alertType.message, background, Color(border), isExpanded)
        }
        is Alert.Type.Dismissed -> AlertState.Default(isExpanded)
        else -> AlertState.Default(isExpanded)
    }
}

/**
 * Gives the distance in metres from the device to the southern point of the camera bounds.
 * sqrt(13) is about 3.61 and sqrt(6.5) about 2.55. With a 100 m radius, the bounds reach 361 m
 * south when isExpanded is true (the dashboard passes its emergency flag here) and 255 m
 * otherwise.
 */
fun southOffsetDistance(isExpanded: Boolean, radius: Float): Double {
    return if (isExpanded) {
        radius * sqrt(13.0)
    } else {
        radius * sqrt(6.5)
    }
}

/**
 * Builds bounds from three offsets of the device: northeast and southwest at sqrt(3) times the
 * radius, plus a point due south at southOffsetDistance. The southwest corner lies only about
 * 1.22r south, so the southern point sets the lower edge. The bounds' centre then falls south of
 * the device, and the device appears in the upper part of the fitted view. Example with r = 100:
 * the north edge is about 122 m away and the south edge 255 m or 361 m.
 */
private fun cameraBounds(isExpanded: Boolean, latitude: Double, longitude: Double, radius: Float): LatLngBounds {
    return LatLngBounds.Builder()
        .include(SphericalUtil.computeOffset(LatLng(latitude, longitude), sqrt(3.0) * radius, 45.0))
        .include(SphericalUtil.computeOffset(LatLng(latitude, longitude), radius * sqrt(3.0), 225.0))
        .include(SphericalUtil.computeOffset(LatLng(latitude, longitude), southOffsetDistance(isExpanded, radius), 180.0))
        .build()
}

/**
 * Hides the sheet completely, unlike closeBottomSheet, which leaves it at peek height. onHidden
 * runs when the hide job completes, whether it finished or was cancelled.
 */
internal fun hideBottomSheet(scope: CoroutineScope, sheetState: SheetState, onHidden: () -> Unit = {}) {
    scope.launch { sheetState.hide() }.invokeOnCompletion { onHidden() }
}

/**
 * Fits the camera to cameraBounds with no extra padding. An animated move takes 300 ms and
 * suspends until it ends; with animate false, the camera jumps at once.
 */
internal suspend fun moveCameraToDevice(
    latitude: Double,
    longitude: Double,
    isExpanded: Boolean,
    radius: Float,
    cameraPositionState: CameraPositionState,
    animate: Boolean = true,
) {
    val update = CameraUpdateFactory.newLatLngBounds(cameraBounds(isExpanded, latitude, longitude, radius), 0)
    if (animate) {
        cameraPositionState.animate(update, 300)
        return
    }
    cameraPositionState.move(update)
}

/**
 * Turns the view model's trusted-place clusters into map items relative to the selected device. An
 * index outside the device list yields no clusters at all, so an empty device list also clears the
 * map's trusted places.
 */
private fun buildClusterItems(
    devices: List<TrackingDeviceViewModel>,
    clusters: List<TpCluster>,
    bitmapCache: OneMapBitmapCache,
    currentIndex: Int,
): List<TrustedPlaceCluster> {
    if (devices.getOrNull(currentIndex) == null) {
        return emptyList()
    }
    return clusters.map { cluster ->
        val center = cluster.center
        val radius = cluster.radius
        val memberIds = cluster.members.map { it.deviceId }
        // Members are matched against the selected device's displayName, which serves as the
        // device id throughout this file. Only the first matching member counts as current.
        val currentMember = cluster.members.firstOrNull { it.deviceId == devices[currentIndex].displayName }
        // Keeps every member except the current one. When there is no current member, the filter
        // compares against null and keeps all members.
        val otherMembers = cluster.members.filter { it.deviceId != currentMember?.deviceId }
        val topOtherId = otherMembers.firstOrNull()?.deviceId
        // A cluster is flagged when any device in the full list is alerting and its displayName
        // appears among the member ids, whether or not that device is the selected one.
        val hasAlertingMember = devices.any { it.isAlerting && memberIds.contains(it.displayName) }
        val icon = if (currentMember != null) {
            // The current device goes first so it is drawn on top
            val avatars = mutableListOf<OneMapBitmapCache.OneMapTpBitmapKey>()
            avatars.add(OneMapBitmapCache.OneMapTpBitmapKey(currentMember.avatarUrl, currentMember.deviceId, currentMember.name))
            avatars.addAll(otherMembers.map { OneMapBitmapCache.OneMapTpBitmapKey(it.avatarUrl, it.deviceId, it.name) })
            // The selected device's marker color frames the composite. A cluster without the
            // selected device takes the unbordered composite below, or gets no icon when it has no
            // members.
            if (avatars.isNotEmpty()) {
                bitmapCache.getBorderedCompositeDescriptor(avatars.toTypedArray(), devices[currentIndex].theme.markerColor)
            } else {
                null
            }
        } else {
            val avatars = cluster.members.map { OneMapBitmapCache.OneMapTpBitmapKey(it.avatarUrl, it.deviceId, it.name) }
            if (avatars.isNotEmpty()) bitmapCache.getCompositeDescriptor(avatars.toTypedArray()) else null
        }
        // The top id falls back to the current member's id when nobody else is inside. The
        // multiple-device flag needs both a current member and another member. Example: members A
        // (selected), B and C give top B and true. Only A gives top A and false. B and C without
        // the selected device give top B and false.
        TrustedPlaceCluster(
            cluster.id,
            center,
            radius,
            icon,
            currentMember != null,
            currentMember?.deviceId,
            topOtherId ?: currentMember?.deviceId,
            currentMember?.deviceId != null && topOtherId != null,
            hasAlertingMember,
        )
    }
}

/**
 * Draws the map: one circle-and-avatar marker per trusted-place cluster and one marker per device
 * outside a trusted place. The device at currentDeviceIndex.index gets a bordered avatar above the
 * others; the rest get theme pins. Positions come from nonTPMarkerStateMap when an entry exists,
 * so markers follow the dashboard's animation; otherwise raw coordinates are used. When
 * captureSnapshot is set, the map captures a bitmap for MapSnapshotDialog.
 */
@Composable
fun CardOnMapGoogleMapLayer(
    cameraPositionState: CameraPositionState,
    clusters: List<TrustedPlaceCluster>,
    devices: Flow<List<TrackingDeviceViewModel>>,
    bitmapCache: OneMapBitmapCache,
    mapType: MapType = MapType.NORMAL,
    currentDeviceIndex: CurrentDeviceIndex,
    nonTPMarkerStateMap: Map<String, Pair<LatLng, Float>>,
    onMarkerSelected: (CurrentDeviceIndex) -> Unit,
    onClusterItemSelected: (String, Boolean, Long) -> Unit,
    captureSnapshot: Boolean = false,
) {
    val context = LocalContext.current
    // Rebuilt only when mapType changes, so satellite and hybrid maps get their own circle
    // drawing. 400.dp.value is the plain number 400, so the bitmap is 400 by 400 pixels at any
    // screen density, and the drawable is stretched to fill it.
    val tpDotMarker = remember(mapType) {
        val size = 400.dp.value.toInt()
        val mDotMarkerBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mDotMarkerBitmap)
        val drawable = AppCompatResources.getDrawable(
            context,
            if (mapType != MapType.SATELLITE && mapType != MapType.HYBRID) {
                R.drawable.accuracy_circle_tp_map
            } else {
                R.drawable.accuracy_circle_tp_satellite
            },
        )
        drawable?.setBounds(0, 0, mDotMarkerBitmap.width, mDotMarkerBitmap.height)
        drawable?.draw(canvas)
        BitmapDescriptorFactory.fromBitmap(mDotMarkerBitmap)
    }
    // The emergency circle does not depend on the map type, so it is built once and kept for as
    // long as this layer stays composed.
    val emergencyDotMarker = remember {
        val size = 400.dp.value.toInt()
        val mDotMarkerBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mDotMarkerBitmap)
        val drawable = AppCompatResources.getDrawable(context, R.drawable.accuracy_circle_emergency_mode)
        drawable?.setBounds(0, 0, mDotMarkerBitmap.width, mDotMarkerBitmap.height)
        drawable?.draw(canvas)
        BitmapDescriptorFactory.fromBitmap(mDotMarkerBitmap)
    }
    // The snapshot bitmap and ready flag live here and feed MapSnapshotDialog below; dismissing
    // the dialog clears the bitmap.
    var mapSnapshot by remember { mutableStateOf<Bitmap?>(null) }
    var isSnapshotReady by remember { mutableStateOf(false) }
    // A plain map, not Compose state, holding one MarkerState per device id so that positions can
    // be updated in place instead of recreating markers.
    val markerStates = remember { mutableMapOf<String, MarkerState>() }
    // The night style applies only to the normal map type in dark theme; satellite, hybrid and
    // terrain keep the SDK's own imagery.
    val mapProperties = if (isSystemInDarkTheme() && mapType == MapType.NORMAL) {
        MapProperties(
            mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_night),
            mapType = mapType,
        )
    } else {
        MapProperties(mapType = mapType)
    }

    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = mapProperties,
        uiSettings = MapUiSettings(zoomControlsEnabled = false),
    ) {
        // MapEffect runs when it enters composition, so a snapshot is requested each time
        // captureSnapshot turns true. Turning captureSnapshot false resets the ready flag.
        if (captureSnapshot) {
            MapEffect { map ->
                map.snapshot { snapshot ->
                    mapSnapshot = snapshot
                    isSnapshotReady = true
                }
            }
        } else {
            isSnapshotReady = false
        }
        // The device flow is collected inside the map content and starts from an empty list until
        // its first value arrives.
        val deviceList = devices.collectAsState(emptyList()).value
        clusters.forEach { cluster ->
            val device = deviceList.firstOrNull { it.displayName == cluster.currentDeviceId }
            TrustedPlaceClusterMarker(
                position = cluster.position,
                circleIcon = if (cluster.hasCurrentDevice) {
                    if (device != null && device.isEmergency) emergencyDotMarker else tpDotMarker
                } else {
                    tpDotMarker
                },
                radius = cluster.radius,
                icon = cluster.icon,
                onClick = { tpId, shouldLaunch, delayMillis -> onClusterItemSelected(tpId, shouldLaunch, delayMillis) },
                highlightColor = cluster.highlightColor,
                isCurrentDeviceInside = cluster.hasCurrentDevice,
                topDeviceId = cluster.topDeviceId,
                hasMultipleDevices = cluster.hasMultipleDevices,
                hasEmergency = cluster.hasEmergency,
            )
        }
        // indexOf gives the device's position in the list, which is compared against
        // currentDeviceIndex.index to pick the highlighted marker.
        deviceList.forEach { device ->
            val index = deviceList.indexOf(device)
            val deviceId = device.displayName
            // Animated entries from the dashboard take precedence over the device's own accuracy
            // and coordinates.
            val accuracy = nonTPMarkerStateMap[deviceId]?.second ?: device.accuracy
            val position = nonTPMarkerStateMap[deviceId]?.first ?: LatLng(device.latitude, device.longitude)
            // A marker is hidden while the device is inside a trusted place, or when either
            // coordinate is exactly 0. A point lying on the equator or on the prime meridian is
            // therefore hidden as well.
            val isVisible = !device.isInTrustedPlace && position.latitude != 0.0 && position.longitude != 0.0
            if (deviceId != null) {
                // The first time an id appears, its MarkerState comes from rememberMarkerState
                // keyed by the id. Later passes only move the stored state, which moves the
                // existing marker.
                if (markerStates.containsKey(deviceId)) {
                    markerStates[deviceId]?.position = position
                } else {
                    markerStates[deviceId] = rememberMarkerState(deviceId, position)
                }
                val markerState = markerStates[deviceId]!!
                // Accuracy changes grow or shrink the circle over one second instead of jumping.
                val animatedAccuracy = animateFloatAsState(accuracy, tween(1000))
                if (index == currentDeviceIndex.index) {
                    // The selected device is drawn only once it has an entry in
                    // nonTPMarkerStateMap; until the dashboard seeds one, it has no marker.
                    if (nonTPMarkerStateMap.containsKey(deviceId)) {
                        // A missing avatar URL or name becomes an empty string. The border takes
                        // the emergency color while the device is in emergency, and the theme's
                        // marker color otherwise.
                        val icon = bitmapCache.getBorderedAvatarDescriptor(
                            device.avatarUrl ?: "",
                            device.name ?: "",
                            deviceId,
                            if (device.isEmergency) {
                                R.color.accuracy_circle_border_color_emergency_mode
                            } else {
                                device.theme.markerColor
                            },
                        )
                        // zIndex 1 keeps the selected marker above the others, which use 0.
                        // Tapping it reselects the same index with the scroll flag set.
                        DeviceMarker(
                            markerState = markerState,
                            accuracyRadius = { animatedAccuracy.value },
                            icon = icon,
                            strokeColor = colorResource(
                                if (device.isEmergency) {
                                    R.color.accuracy_circle_border_color_emergency_mode
                                } else {
                                    device.theme.accuracyBorderColor
                                },
                            ),
                            fillColor = colorResource(
                                if (device.isEmergency) {
                                    R.color.accuracy_circle_fill_color_emergency_mode
                                } else {
                                    device.theme.accuracyFillColor
                                },
                            ),
                            zIndex = 1f,
                            visible = isVisible,
                            onClick = { onMarkerSelected(CurrentDeviceIndex(index, true)) },
                        )
                    }
                } else {
                    // Unselected devices use a pin. The emergency pin replaces the theme pin only
                    // for themes other than Plain and Custom, which keep their own pin even in
                    // emergency.
                    val icon = bitmapCache.getDrawableDescriptor(
                        if (device.isEmergency &&
                            device.theme !is DeviceTheme.Plain &&
                            device.theme !is DeviceTheme.Custom
                        ) {
                            R.drawable.pin_marker_emergency_mode
                        } else {
                            device.theme.pinIcon
                        },
                    )
                    DeviceMarker(
                        markerState = markerState,
                        accuracyRadius = { animatedAccuracy.value },
                        icon = icon,
                        strokeColor = colorResource(
                            if (device.isEmergency) {
                                R.color.accuracy_circle_border_color_emergency_mode
                            } else {
                                device.theme.accuracyBorderColor
                            },
                        ),
                        fillColor = colorResource(
                            if (device.isEmergency) {
                                R.color.accuracy_circle_fill_color_emergency_mode
                            } else {
                                device.theme.accuracyFillColor
                            },
                        ),
                        zIndex = 0f,
                        visible = isVisible,
                        onClick = { onMarkerSelected(CurrentDeviceIndex(index, true)) },
                    )
                }
            }
        }
    }
    // The dialog's dismiss callback clears the bitmap; isSnapshotReady stays as the
    // captureSnapshot branch last set it.
    MapSnapshotDialog(mapSnapshot, isSnapshotReady, { mapSnapshot = null })
}

@Composable
fun ErrorDialog(
    message: DashboardError,
    onDismiss: () -> Unit,
) {
    // A DashboardError without a string resource shows nothing. With one, tapping outside and
    // pressing OK both call onDismiss.
    if (message.resId != null) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                TextButton(onClick = { onDismiss() }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            text = { Text(text = stringResource(message.resId)) },
        )
    }
}

/**
 * The top-level dashboard screen. It owns the selection, camera, sheet and animated marker state,
 * runs the effects that keep them in step with both view models, and lays out the scaffold with
 * the map, menu button, card pager and overlays. It navigates only through the goTo callbacks.
 */
@Composable
fun OneMapDashboard(
    viewModel: OneMapDashboardViewModel,
    emergencyViewModel: EmergencyModeViewModel,
    bitmapCache: OneMapBitmapCache,
    goToLiveMode: (String, Boolean) -> Unit,
    goToGalriVikManagement: () -> Unit,
    goToCareTeamManagement: () -> Unit,
    goToNotificationManagement: () -> Unit,
    goToSettings: () -> Unit,
    goToAccountManagement: () -> Unit,
    goToSurvey: () -> Unit,
    goToGetHelp: () -> Unit,
    goToTimeline: (String) -> Unit,
    goToAddAMirodor: (String) -> Unit,
    goToFakeDarwinDeviceSettings: () -> Unit,
    goToDirections: (Double, Double, String) -> Unit,
    goToCtmNotificationOobe: (String, String, String) -> Unit,
    goToLocationPermission: () -> Unit,
    goToHomeWifiHealthCheck: () -> Unit,
) {
    // The selection survives recreation through currentDeviceIndexSaver and starts at the first
    // device with no scroll request.
    var currentDeviceIndex by rememberSaveable(saver = currentDeviceIndexSaver) {
        mutableStateOf(CurrentDeviceIndex(0, false))
    }
    // Re-issues the current index with the scroll flag set, which restarts the selection effect so
    // the camera refits and the pager scrolls. A negative index is ignored.
    val scrollToCurrentDevice: () -> Unit = {
        if (currentDeviceIndex.index >= 0) {
            currentDeviceIndex = CurrentDeviceIndex(currentDeviceIndex.index, true)
        }
    }
    // The pager's page count follows the device list as Compose state.
    val pagerDevices = viewModel.devices.collectAsState()
    // The page-count lambda reads the state, so adding or removing a device changes the number of
    // pages.
    val pagerState = rememberPagerState { pagerDevices.value.size }
    val context = LocalContext.current
    val systemUiController = rememberSystemUiController()
    // The camera starts at the default location, zoomed out to level 1, until the first device fit
    // moves it.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(Constants.DEFAULT_LATLNG, 1f)
    }
    // A snapshot-state map from displayName to each device's drawn position and accuracy. The map
    // layer recomposes as the cameraTarget animation writes into it.
    val nonTpMarkerStates = remember { mutableStateMapOf<String, Pair<LatLng, Float>>() }
    val scope = rememberCoroutineScope()
    val isEmergencyActive = remember { mutableStateOf(false) }
    // Partial expansion stays allowed because closeBottomSheet and the drag handle collapse the
    // sheet to that state.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    )
    val alertBannerState = remember { mutableStateOf(AlertBannerState()) }
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Only programmatic camera moves keep the marker centered; user flings turn this off
    val moveCameraWithMarker = remember { mutableStateOf(true) }
    // The banner starts hidden, with a threshold of -95, until a SensitivityChanged event replaces
    // it.
    var followMeSetRange by remember { mutableStateOf(FollowMeSetRange("", false, -95)) }
    val emergencyBannerHeight = remember { mutableStateOf(0.dp) }
    // Composition also writes the emergency banner height: 60 dp while emergency is active and 0
    // otherwise. The peek height and pager padding both read it. The status bar is the opaque
    // surface color in emergency and the surface color at 10% alpha otherwise.
    val statusBarColor = if (isEmergencyActive.value) {
        emergencyBannerHeight.value = 60.dp
        MaterialTheme.colorScheme.surface
    } else {
        emergencyBannerHeight.value = 0.dp
        MaterialTheme.colorScheme.surface.copy(alpha = 0.1f)
    }
    systemUiController.setStatusBarColor(statusBarColor)

    // Keyed on the State object from observeAsState rather than its value, and follows the
    // LiveData as a flow. Each value updates the emergency flag and requests a scroll to the
    // current device. The camera fit then uses the new flag for its southern extent.
    LaunchedEffect(emergencyViewModel.isEmergencyModeActive.observeAsState()) {
        emergencyViewModel.isEmergencyModeActive.asFlow().collect { isActive ->
            isEmergencyActive.value = isActive
            scrollToCurrentDevice()
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    var dashboardMode by rememberSaveable { mutableStateOf(DashboardMode.Menu) }
    var captureMapSnapshot by remember { mutableStateOf(false) }
    var clusterItems by remember { mutableStateOf(emptyList<TrustedPlaceCluster>()) }

    // Keyed on the latest event, so a new event value restarts this collector. Each UI event maps
    // to one navigation callback, with null strings replaced by empty ones. SensitivityChanged
    // instead shows the follow-me range banner with the event's device and sensitivity. Unlisted
    // events are ignored.
    LaunchedEffect(viewModel.events.collectAsState(null).value) {
        viewModel.events.collect { event ->
            when (event) {
                is OneMapDashboardViewModel.UiEvent.LiveModeChanged -> goToLiveMode(event.deviceId, event.isEnabled)
                is OneMapDashboardViewModel.UiEvent.AccountMenuClicked -> goToAccountManagement()
                is OneMapDashboardViewModel.UiEvent.CareTeamMenuClicked -> goToCareTeamManagement()
                is OneMapDashboardViewModel.UiEvent.HelpCenterOpened -> goToGetHelp()
                is OneMapDashboardViewModel.UiEvent.NotificationsMenuClicked -> goToNotificationManagement()
                is OneMapDashboardViewModel.UiEvent.SettingsMenuClicked -> goToSettings()
                is OneMapDashboardViewModel.UiEvent.SurveyOpened -> goToSurvey()
                is OneMapDashboardViewModel.UiEvent.TrustedPlaceMenuClicked -> goToGalriVikManagement()
                is OneMapDashboardViewModel.UiEvent.TimelineOpened -> goToTimeline(event.deviceId)
                is OneMapDashboardViewModel.UiEvent.AddDeviceClicked -> goToAddAMirodor(event.deviceId ?: "")
                is OneMapDashboardViewModel.UiEvent.MockDarwinSelected -> goToFakeDarwinDeviceSettings()
                is OneMapDashboardViewModel.UiEvent.LocationPermissionRequested -> goToLocationPermission()
                is OneMapDashboardViewModel.UiEvent.Loading -> goToHomeWifiHealthCheck()
                is OneMapDashboardViewModel.UiEvent.NavigateTo ->
                    goToDirections(event.latitude, event.longitude, event.deviceId ?: "")
                is OneMapDashboardViewModel.UiEvent.CareTeamInvitationAccepted ->
                    goToCtmNotificationOobe(event.deviceId, event.inviterName ?: "", event.deviceName ?: "")
                is OneMapDashboardViewModel.UiEvent.SensitivityChanged -> followMeSetRange = FollowMeSetRange(event.deviceId, true, event.sensitivity)
                else -> Unit
            }
        }
    }
    // Every index the view model emits becomes the selection with the scroll flag set, so the
    // pager follows selections made elsewhere.
    LaunchedEffect(viewModel.selectedDeviceIndex) {
        viewModel.selectedDeviceIndex.onEach { index ->
            currentDeviceIndex = CurrentDeviceIndex(index, true)
        }.launchIn(this)
    }
    // A non-null banner calls show() in the screen's scope rather than in this effect's scope, so
    // that call is not tied to this collector.
    LaunchedEffect(Unit) {
        viewModel.banners.onEach { banner ->
            if (banner != null) {
                scope.launch { alertBannerState.value.show() }
            }
        }.launchIn(this)
    }
    // Each deviceId is seeded once it has a location (a card without one stands at 0,0, a hidden marker).
    // Later position changes reach nonTpMarkerStates only through the cameraTarget animation.
    LaunchedEffect(viewModel.devices.collectAsStateWithLifecycle().value) {
        // A device whose displayName is null has no key and is skipped.
        viewModel.devices.value.forEach { device ->
            val deviceId = device.displayName ?: return@forEach
            val seeded = nonTpMarkerStates[deviceId]?.first
            if (seeded == null || (seeded.latitude == 0.0 && seeded.longitude == 0.0)) {
                nonTpMarkerStates[deviceId] = LatLng(device.latitude, device.longitude) to device.accuracy
            }
        }
        // Returns when the selected index is outside the list. A device without a location
        // switches the map to snapshot capture. A device with a location gets a camera fit, unless
        // a scroll request is pending; in that case the selection effect below handles the camera.
        val device = viewModel.devices.value.getOrNull(currentDeviceIndex.index) ?: return@LaunchedEffect
        captureMapSnapshot = !device.isLocationAvailable
        if (device.isLocationAvailable && !currentDeviceIndex.shouldScroll) {
            moveCameraToDevice(
                device.latitude,
                device.longitude,
                isEmergencyActive.value,
                device.accuracy,
                cameraPositionState,
            )
        }
    }
    // Keyed on the latest camera target. Every listed device that already has an animated entry
    // gets the difference between the target point and its drawn position. Devices without an
    // entry are skipped, and the work stops if nothing moved.
    LaunchedEffect(viewModel.cameraTarget.collectAsStateWithLifecycle().value) {
        val target = viewModel.cameraTarget.value ?: return@LaunchedEffect
        val markerMoves = ArrayList<Triple<Double, Double, String>>()
        var includesCurrentDevice = false
        for ((index, device) in target.devices) {
            if (nonTpMarkerStates.containsKey(device.displayName)) {
                // Every listed device is moved toward the same target latitude and longitude.
                val latitudeDelta = target.latitude - nonTpMarkerStates[device.displayName]?.first?.latitude!!
                val longitudeDelta = target.longitude - nonTpMarkerStates[device.displayName]?.first?.longitude!!
                // A move is recorded when either the latitude or the longitude changed.
                if (longitudeDelta != 0.0 || latitudeDelta != 0.0) {
                    markerMoves.add(Triple(latitudeDelta, longitudeDelta, device.displayName ?: ""))
                    if (!includesCurrentDevice && index == currentDeviceIndex.index) {
                        includesCurrentDevice = true
                    }
                }
            }
        }
        if (markerMoves.isEmpty()) {
            return@LaunchedEffect
        }
        // Steps the markers through one 300 ms animation from 0 to 100. Each frame adds the
        // fraction of the delta covered since the previous frame, so the steps sum to the full
        // delta. Example: frames at 30, 70 and 100 add 0.3, 0.4 and 0.3 of a 0.001 degree move,
        // 0.001 in total.
        var previousValue = 0f
        animate(0f, 100f, animationSpec = tween(300)) { value, _ ->
            val step = (value - previousValue) / 100f
            previousValue = value
            markerMoves.forEach { (latitudeDelta, longitudeDelta, deviceId) ->
                val current = nonTpMarkerStates[deviceId] ?: return@forEach
                nonTpMarkerStates[deviceId] = LatLng(
                    current.first.latitude + latitudeDelta * step,
                    current.first.longitude + longitudeDelta * step,
                ) to current.second
            }
        }
        // Runs only after the markers finish, and only when the selected device moved and no pager
        // scroll is pending. The camera then jumps, without animation, to fit the target's radius.
        if (includesCurrentDevice && !currentDeviceIndex.shouldScroll) {
            moveCameraToDevice(
                target.latitude,
                target.longitude,
                isEmergencyActive.value,
                target.radius,
                cameraPositionState,
                animate = false,
            )
        }
    }
    // Rebuilt whenever the clusters, the pager's device list or the selected index change, because
    // buildClusterItems depends on all three.
    LaunchedEffect(viewModel.trustedPlaceClusters.collectAsStateWithLifecycle().value, pagerDevices.value, currentDeviceIndex.index) {
        clusterItems = buildClusterItems(
            viewModel.devices.value,
            viewModel.trustedPlaceClusters.value,
            bitmapCache,
            currentDeviceIndex.index,
        )
    }
    // Keyed on the whole selection, so a change to either the index or the scroll flag restarts it
    // and cancels any pager scroll still running here.
    LaunchedEffect(currentDeviceIndex) {
        var devices: List<TrackingDeviceViewModel> = viewModel.devices.value
        // An empty list gets one 300 ms grace period for the first devices to arrive before the
        // effect gives up.
        if (devices.isEmpty()) {
            delay(300)
            devices = viewModel.devices.value
        }
        if (devices.isEmpty() || currentDeviceIndex.index !in devices.indices) {
            return@LaunchedEffect
        }
        val device = devices[currentDeviceIndex.index]
        // Tells the view model the selected device by its displayName.
        device.displayName?.let { viewModel.selectDevice(it) }
        if (!device.isLocationAvailable) {
            captureMapSnapshot = true
            return@LaunchedEffect
        }
        captureMapSnapshot = false
        // Devices outside a trusted place, or without a trusted-place location, use the drawn
        // marker position and accuracy so the camera fits where the marker is. The two branches
        // below pick longitude and accuracy the same way.
        val latitude = if (!device.isInTrustedPlace || !device.hasTrustedPlaceLocation) {
            nonTpMarkerStates[device.displayName]?.first?.latitude ?: device.latitude
        } else {
            device.latitude
        }
        val longitude = if (!device.isInTrustedPlace || !device.hasTrustedPlaceLocation) {
            nonTpMarkerStates[device.displayName]?.first?.longitude ?: device.longitude
        } else {
            device.longitude
        }
        val accuracy = if (!device.isInTrustedPlace || !device.hasTrustedPlaceLocation) {
            nonTpMarkerStates[device.displayName]?.second ?: device.accuracy
        } else {
            device.accuracy
        }
        // The camera move runs in a child coroutine so the pager scroll below proceeds at the same
        // time. It animates unless moveCameraWithMarker is false.
        launch {
            moveCameraToDevice(
                latitude,
                longitude,
                isEmergencyActive.value,
                accuracy,
                cameraPositionState,
                animate = moveCameraWithMarker.value,
            )
        }
        if (!currentDeviceIndex.shouldScroll) {
            return@LaunchedEffect
        }
        // When the pager is already on the right page, the refocus flag is cleared at once. That
        // write changes the key and restarts this effect with the new value.
        if (pagerState.currentPage == currentDeviceIndex.index) {
            currentDeviceIndex = currentDeviceIndex.copy(refocus = false)
            return@LaunchedEffect
        }
        // Far pages jump directly instead of animating through every card
        if (abs(currentDeviceIndex.index - pagerState.settledPage) >= 3) {
            // Example: from settled page 1, index 5 is four pages away and jumps; index 3 is two
            // pages away and animates.
            pagerState.scrollToPage(currentDeviceIndex.index)
        } else {
            pagerState.animateScrollToPage(currentDeviceIndex.index)
        }
        // A short pause after the scroll before the refocus flag is cleared. The settledPage
        // watcher ignores settles while the scroll flag is set.
        delay(200)
        currentDeviceIndex = currentDeviceIndex.copy(refocus = false)
    }
    // Each started event forces the emergency layout: the sheet mode switches, the flag is set,
    // and the sheet expands in the screen's scope. Events carrying false are ignored.
    LaunchedEffect(emergencyViewModel.emergencyModeEvents.observeAsState().value) {
        emergencyViewModel.emergencyModeEvents.asFlow().collect { started ->
            if (started) {
                dashboardMode = DashboardMode.EmergencyMode
                isEmergencyActive.value = true
                scope.launch { scaffoldState.bottomSheetState.expand() }
            }
        }
    }
    // Once the sheet leaves the expanded state while it shows emergency mode and emergency is no
    // longer active, the sheet falls back to the menu.
    LaunchedEffect(scaffoldState.bottomSheetState.currentValue) {
        snapshotFlow { scaffoldState.bottomSheetState.currentValue }.collect { sheetValue ->
            if (sheetValue != SheetValue.Expanded &&
                dashboardMode == DashboardMode.EmergencyMode &&
                !isEmergencyActive.value
            ) {
                dashboardMode = DashboardMode.Menu
            }
        }
    }
    // A swipe settles the pager on a page, which becomes the selection without a scroll request.
    // While a programmatic scroll is pending, the guard keeps intermediate settles from replacing
    // the target.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            if (!currentDeviceIndex.shouldScroll) {
                currentDeviceIndex = CurrentDeviceIndex(page, false)
            }
        }
    }
    // Only the active emergency sheet peeks, by the navigation bar plus the banner height. In
    // every other state the collapsed sheet is 0 dp tall.
    val sheetPeekHeight = if (dashboardMode == DashboardMode.EmergencyMode && isEmergencyActive.value) {
        navigationBarPadding + emergencyBannerHeight.value
    } else {
        0.dp
    }

    BottomSheetScaffold(
        sheetContent = {
            when (dashboardMode) {
                DashboardMode.EmergencyMode -> EmergencyModeSheet(emergencyViewModel)
                // A missing user shows an empty name and email and counts as watching only. Each
                // menu entry collapses the sheet first, then reports the click to the view model.
                DashboardMode.Menu -> {
                    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
                    val user = viewModel.currentUser
                    DashboardMenu(
                        Modifier.navigationBarsPadding(),
                        user?.name ?: "",
                        user?.photoUrl,
                        user?.email ?: "",
                        user?.watchingOnly ?: true,
                        uiState.surveyTitle,
                        { closeBottomSheet(scope, scaffoldState.bottomSheetState) { viewModel.onGalriVikClicked() } },
                        { closeBottomSheet(scope, scaffoldState.bottomSheetState) { viewModel.onCareTeamClicked() } },
                        { closeBottomSheet(scope, scaffoldState.bottomSheetState) { viewModel.onNotificationsClicked() } },
                        { closeBottomSheet(scope, scaffoldState.bottomSheetState) { viewModel.onSettingsClicked() } },
                        { closeBottomSheet(scope, scaffoldState.bottomSheetState) { viewModel.onAccountClicked() } },
                        { closeBottomSheet(scope, scaffoldState.bottomSheetState) { viewModel.onGetHelpClicked() } },
                        { closeBottomSheet(scope, scaffoldState.bottomSheetState) { viewModel.onSurveyClicked() } },
                    )
                }
                else -> {}
            }
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetDragHandle = {
            Surface(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .semantics { contentDescription = "BottomSheetDragHandle" }
                    .clickable {
                        // Tapping the handle toggles between expanded and the partial state.
                        scope.launch {
                            if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
                                scaffoldState.bottomSheetState.partialExpand()
                            } else {
                                scaffoldState.bottomSheetState.expand()
                            }
                        }
                    },
                shape = RoundedCornerShape(50),
                color = Color.DarkGray,
            ) {
                Box(Modifier.size(width = 32.dp, height = 4.dp))
            }
        },
    ) {
        // The map receives the screen's selection and animated marker positions; a marker tap
        // replaces the selection with the value the map passes.
        CardOnMapGoogleMapLayer(
            cameraPositionState = cameraPositionState,
            clusters = clusterItems,
            devices = viewModel.devices,
            bitmapCache = bitmapCache,
            mapType = viewModel.uiState.collectAsStateWithLifecycle().value.mapType,
            currentDeviceIndex = currentDeviceIndex,
            nonTPMarkerStateMap = nonTpMarkerStates,
            onMarkerSelected = { currentDeviceIndex = it },
            onClusterItemSelected = { tpId, shouldLaunch, delayMillis ->
                scope.launch {
                    delay(delayMillis)
                    viewModel.onTrustedPlaceSelected(tpId, shouldLaunch, currentDeviceIndex.index)
                }
            },
            captureSnapshot = captureMapSnapshot,
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(Color.Transparent),
        ) {
            val horizontalPadding = CardSize.NORMAL.horizontalPadding
            // The burger button switches the sheet to the menu before expanding it, even while
            // emergency mode is showing.
            IconButton(
                onClick = {
                    dashboardMode = DashboardMode.Menu
                    scope.launch { scaffoldState.bottomSheetState.expand() }
                },
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 10.dp, top = 10.dp),
            ) {
                Icon(painter = painterResource(R.drawable.ic_burger), contentDescription = null)
            }
            val devices = pagerDevices.value
            val view = LocalView.current
            // Cards sit 20 dp above the bottom, plus the banner height while emergency is active.
            // Each page receives a scale from pagerItemScale based on its distance from the
            // current page.
            HorizontalPager(
                modifier = Modifier
                    .padding(bottom = if (isEmergencyActive.value) emergencyBannerHeight.value + 20.dp else 20.dp)
                    .wrapContentHeight()
                    .systemBarsPadding()
                    .align(Alignment.BottomCenter),
                state = pagerState,
                contentPadding = PaddingValues(start = horizontalPadding, end = horizontalPadding),
                pageSize = PageSize.Fill,
            ) { page ->
                DeviceCard(
                    device = devices[page],
                    scale = pagerItemScale(page, pagerState.currentPage, pagerState.currentPageOffsetFraction),
                    onClick = scrollToCurrentDevice,
                    onAcceptInvitation = { devices[page].displayName?.let { viewModel.acceptCareTeamInvitation(it, null, null) } },
                    onDeclineInvitation = { devices[page].displayName?.let { viewModel.onRejectCareTeamInvitation(it) } },
                    onAddDevice = { viewModel.onAddDeviceClicked() },
                    onRing = { viewModel.onRemoteAlertClicked(devices[page], AlertType.RING) },
                    onLight = { viewModel.onRemoteAlertClicked(devices[page], AlertType.LIGHT) },
                    onInfoChip = { viewModel.onAlertStateChanged(devices[page].deviceInfo?.name, devices[page].deviceStatusInfo.pinResId) },
                    onLiveMode = { viewModel.onLiveModeToggled(devices[page], true) },
                    onTimeline = { viewModel.onTimelineClicked(devices[page].displayName) },
                    onFollowMe = { viewModel.onDeviceSelected(devices[page]) },
                    onFollowMeRange = { viewModel.onFenceRangeRequested(devices[page].displayName) },
                    onEmergency = {
                        devices[page].displayName?.takeIf { emergencyViewModel.canActivate(it) }?.let {
                            // Only a device for which canActivate holds starts emergency mode. The
                            // click is reported with false and true, then the NavController found
                            // from the host view navigates to the route built for the device with
                            // 1.
                            emergencyViewModel.emergencyModeButtonClicked(it, false, true)
                            // The wearer's details for the responders are confirmed over the emergency sheet first.
                            Navigation.findNavController(view).navigate(DeviceScreenRouteFactory.create(it, 1))
                        }
                    },
                )
            }
        }
        // The follow-me range banner fades in and out over 300 ms. Its dismiss keeps the device
        // and threshold and clears only showSetRange.
        AnimatedVisibility(
            visible = followMeSetRange.isVisible,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
        ) {
            FollowMeSetRangeBanner(followMeSetRange, viewModel) { followMeSetRange = followMeSetRange.copy(showSetRange = false) }
        }
        // A scrim covers the screen while the sheet is expanding or expanded. Tapping it collapses
        // the sheet; indication is null, so there is no ripple.
        AnimatedVisibility(
            visible = scaffoldState.bottomSheetState.targetValue == SheetValue.Expanded,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable(interactionSource = interactionSource, indication = null) {
                        closeBottomSheet(scope, scaffoldState.bottomSheetState)
                    },
            )
        }
        // Shows a centred spinner whenever the UI state reports loading.
        if (viewModel.uiState.collectAsStateWithLifecycle().value.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .zIndex(2f),
                )
            }
        }
        // Dismissing the error tells the view model through dismissError.
        ErrorDialog(viewModel.uiState.collectAsStateWithLifecycle().value.error, onDismiss = { viewModel.dismissError() })
        val banner = viewModel.banners.collectAsState(null).value
        if (banner != null) {
            val title = stringResource(banner.titleRes)
            // Duration and timestamp banners format their value with TimeFormatter into the
            // message string; other banners use the plain message resource.
            val message = when (banner) {
                is InfoSheetContent.WithDuration ->
                    stringResource(banner.messageRes, TimeFormatter.format(context, banner.value))
                is InfoSheetContent.WithTimestamp ->
                    stringResource(banner.messageRes, TimeFormatter.format(context, banner.value))
                else -> stringResource(banner.messageRes)
            }
            // Composed only while a banner value exists; its show() call comes from the banners
            // effect above.
            AlertBanner(title, message, alertBannerState.value, colorResource(banner.colorRes))
        }
    }
}
