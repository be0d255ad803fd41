package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.Modifier
import app.alertmanager.AlertManager
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.mirodor.app.ui.common.DeviceTheme
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import customviews.compose.SetRangeViewKt
import kotlinx.coroutines.CoroutineScope

/*
 * The names the one-map dashboard screen (OneMapDashboardFragmentKt.kt) reads its view model, the
 * tracker cards, the trusted-place clusters and its own state under; each is the member of that
 * meaning.
 */

// ---- OneMapDashboardViewModel

internal val OneMapDashboardViewModel.events get() = eventsView

internal val OneMapDashboardViewModel.devices get() = devicesView

internal val OneMapDashboardViewModel.trustedPlaceClusters get() = clustersView

/** The camera follows the BLE-connected trackers' shared position. */
internal val OneMapDashboardViewModel.cameraTarget get() = mapInfoStateFlow

internal val ConnectedDeviceLocation.devices get() = connectedDevices

/** The shared position's accuracy, the radius the camera keeps in view. */
internal val ConnectedDeviceLocation.radius: Float get() = accuracy

/** The page the pager must show after the repository's selected tracker changed. */
internal val OneMapDashboardViewModel.selectedDeviceIndex get() = scrollToIndex

/** The info sheets the cards' actions raise (ringing, light on, action unavailable ...). */
internal val OneMapDashboardViewModel.banners get() = alertCommandsView

internal val OneMapDashboardViewModel.currentUser get() = getCurrentUser()

internal fun OneMapDashboardViewModel.onGalriVikClicked() = onTrustedPlaceMenuClicked()

internal fun OneMapDashboardViewModel.onCareTeamClicked() = onCareTeamMenuClicked()

internal fun OneMapDashboardViewModel.onAccountClicked() = onAccountMenuClicked()

internal fun OneMapDashboardViewModel.onGetHelpClicked() = onHelpCenterClicked()

internal fun OneMapDashboardViewModel.dismissError() = clearUiError()

/**
 * A tapped trusted-place cluster hands over the tracker to focus next: the pager scrolls to it, and
 * where the cluster holds several trackers the cluster moves on to the next.
 */
internal fun OneMapDashboardViewModel.onTrustedPlaceSelected(deviceId: String, cycle: Boolean, currentIndex: Int) {
    scrollToDevice(deviceId)
    if (cycle) {
        clustersView.value.firstOrNull { cluster -> cluster.devicesInTp.any { it.deviceId == deviceId } }
            ?.let { onClusterRefresh(it.tpId) }
    }
}

// ---- OneMapDashboardUIState, CurrentDeviceIndex, FollowMeSetRange

internal val OneMapDashboardUIState.error: DashboardError get() = message

internal val CurrentDeviceIndex.shouldScroll: Boolean get() = refocus

internal val FollowMeSetRange.isVisible: Boolean get() = showSetRange

// ---- the info sheets (DashboardInfoStates) shown as the alert banner

internal val InfoSheetContent.titleRes: Int get() = title

internal val InfoSheetContent.messageRes: Int get() = description

internal val InfoSheetContent.colorRes: Int get() = backgroundColor

// ---- EmergencyModeViewModel

internal val EmergencyModeViewModel.isEmergencyModeActive get() = active

/** A started emergency request (emergencyModeButtonClicked) opens the emergency sheet, as on the Jio dashboard (openHelpSheet). */
internal val EmergencyModeViewModel.emergencyModeEvents get() = loading

// ---- a tracker card (TrackingDeviceViewModel) as OneMapDashboardViewModel fills it

internal val TrackingDeviceViewModel.isEmergency: Boolean get() = isEmergencyMode

/** Every tracker has the default look: the model holds no per-tracker colours. */
internal val TrackingDeviceViewModel.theme: DeviceTheme get() = DeviceTheme.Plain

/** OneMapDashboardViewModel passes "in a trusted place" in the `named` slot. */
internal val TrackingDeviceViewModel.isInTrustedPlace: Boolean get() = named

/** The view model sends 0.0/0.0 when the tracker has no location. */
internal val TrackingDeviceViewModel.isLocationAvailable: Boolean get() = latitude != 0.0 || longitude != 0.0

/** In a trusted place the coordinates are the place's centre; 0.0 when the place has none. */
internal val TrackingDeviceViewModel.hasTrustedPlaceLocation: Boolean get() = isInTrustedPlace && latitude != 0.0 && longitude != 0.0

/** OneMapDashboardViewModel passes the tracker's photo URL (the entity's third field) in the `deviceId` slot. */
internal val TrackingDeviceViewModel.avatarUrl: String? get() = deviceId

/** OneMapDashboardViewModel passes the tracker's name in the `model` slot. */
internal val TrackingDeviceViewModel.name: String? get() = model

/** Ringing or lighting has reached the tracker. */
internal val TrackingDeviceViewModel.isAlerting: Boolean
    get() = ringStatus is AlertManager.AlertState.Active || lightStatus is AlertManager.AlertState.Active

// ---- trusted-place clusters: TpCluster (the view model's) and TrustedPlaceCluster (the map's)

internal val TpCluster.id: Long get() = tpId

internal val TpCluster.center: LatLng get() = tpCenter

internal val TpCluster.radius: Double get() = tpRadius

internal val TpCluster.members: List<TpDevice> get() = devicesInTp.toList()

/** OneMapDashboardViewModel.updateClusters files the tracker's name in the `tpId` slot. */
internal val TpDevice.name: String get() = tpId

/** It files the tracker's photo URL (the entity's third field, as the card's `avatarUrl`) in the `userName` slot. */
internal val TpDevice.avatarUrl: String get() = userName

internal val TrustedPlaceCluster.position: LatLng get() = center

internal val TrustedPlaceCluster.icon: BitmapDescriptor? get() = descriptor

internal val TrustedPlaceCluster.hasCurrentDevice: Boolean get() = isFocused

internal val TrustedPlaceCluster.currentDeviceId: String? get() = currentFocusedDeviceId

internal val TrustedPlaceCluster.topDeviceId: String? get() = deviceIdToFocusOnNext

internal val TrustedPlaceCluster.hasMultipleDevices: Boolean get() = shouldCycleToNextDevice

/** The screen passes whether any tracker of the cluster is alerting in this slot. */
internal val TrustedPlaceCluster.hasEmergency: Boolean get() = isWifiFenceEnabled

/** The cluster holding the current tracker is drawn in the current tracker's colour. */
internal val TrustedPlaceCluster.highlightColor: Int get() = DeviceTheme.Plain.markerColor

// ---- the bottom sheet and the follow-me range banner

@OptIn(ExperimentalMaterial3Api::class)
internal fun CoroutineScope.closeBottomSheet(sheetState: SheetState, onClosed: () -> Unit) =
    closeBottomSheet(this, sheetState, onClosed)

/** The follow-me range picker for the tracker the event names; the new range goes to the view model, and closing it calls onDismiss. */
@Composable
internal fun FollowMeSetRangeBanner(range: FollowMeSetRange, viewModel: OneMapDashboardViewModel, onDismiss: () -> Unit) {
    var dismissed by remember(range) { mutableStateOf(false) }
    if (!dismissed) {
        SetRangeViewKt.SetRange(
            range.currentRssiThreshold,
            { deviceId, value -> viewModel.onMobileFenceRangeSet(deviceId, value) },
            { dismissed = true; onDismiss() },
            range.deviceId,
            Modifier,
            currentComposer,
            0,
            16,
        )
    }
}
