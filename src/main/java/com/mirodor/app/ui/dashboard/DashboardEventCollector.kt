/*
 * Turns each UiEvent from the dashboard view model into either one state write or one callback
 * call. Only SensitivityChanged writes state: it replaces rangeState with a new FollowMeSetRange,
 * the same type DashboardBannerContent reads and resets. Every other matched event calls exactly
 * one constructor callback. Any event type without a branch is dropped by the else branch.
 */
package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The callbacks run synchronously inside emit, in the collecting coroutine, so the flow does not
 * deliver the next event until the current callback returns.
 */
internal class DashboardEventCollector(
    private val rangeState: MutableState<FollowMeSetRange>,
    private val onLoading: () -> Unit,
    private val onLocationPermissionRequested: () -> Unit,
    private val onMockDarwinSelected: () -> Unit,
    private val onSheetDismissed: () -> Unit,
    private val onTimelineOpened: (String) -> Unit,
    private val onDeviceOpened: (String) -> Unit,
    private val onAccountMenuClicked: () -> Unit,
    private val onCareTeamMenuClicked: () -> Unit,
    private val onNotificationsMenuClicked: () -> Unit,
    private val onSettingsMenuClicked: () -> Unit,
    private val onTrustedPlaceMenuClicked: () -> Unit,
    private val onHelpCenterOpened: () -> Unit,
    private val onLiveModeChanged: (String, Boolean) -> Unit,
    private val onNavigateTo: (Double, Double, String) -> Unit,
    private val onCareTeamInvitationAccepted: (deviceId: String, deviceName: String, inviterName: String) -> Unit
) : FlowCollector<OneMapDashboardViewModel.UiEvent> {
    override suspend fun emit(value: OneMapDashboardViewModel.UiEvent) {
        // Nullable fields become empty strings before reaching the callbacks. For example,
        // AddDeviceClicked with no deviceId calls onDeviceOpened(""), and
        // CareTeamInvitationAccepted with null deviceName and inviterName passes "" for both.
        // NavigateTo does the same for its deviceId.
        when (value) {
            is OneMapDashboardViewModel.UiEvent.SensitivityChanged -> {
                // The second argument is always true here, while the banner's dismiss writes
                // false. For example, SensitivityChanged for device "A" with sensitivity -70
                // yields FollowMeSetRange("A", true, -70).
                rangeState.value = FollowMeSetRange(
                    value.deviceId,
                    true,
                    value.sensitivity
                )
            }
            OneMapDashboardViewModel.UiEvent.Loading -> onLoading()
            OneMapDashboardViewModel.UiEvent.LocationPermissionRequested -> onLocationPermissionRequested()
            OneMapDashboardViewModel.UiEvent.MockDarwinSelected -> onMockDarwinSelected()
            OneMapDashboardViewModel.UiEvent.SheetDismissed -> onSheetDismissed()
            is OneMapDashboardViewModel.UiEvent.TimelineOpened -> onTimelineOpened(value.deviceId)
            is OneMapDashboardViewModel.UiEvent.AddDeviceClicked -> onDeviceOpened(value.deviceId.orEmpty())
            OneMapDashboardViewModel.UiEvent.AccountMenuClicked -> onAccountMenuClicked()
            OneMapDashboardViewModel.UiEvent.NotificationsMenuClicked -> onNotificationsMenuClicked()
            OneMapDashboardViewModel.UiEvent.CareTeamMenuClicked -> onCareTeamMenuClicked()
            OneMapDashboardViewModel.UiEvent.SettingsMenuClicked -> onSettingsMenuClicked()
            OneMapDashboardViewModel.UiEvent.TrustedPlaceMenuClicked -> onTrustedPlaceMenuClicked()
            OneMapDashboardViewModel.UiEvent.HelpCenterOpened -> onHelpCenterOpened()
            is OneMapDashboardViewModel.UiEvent.CareTeamInvitationAccepted -> onCareTeamInvitationAccepted(
                value.deviceId,
                value.deviceName.orEmpty(),
                value.inviterName.orEmpty()
            )
            is OneMapDashboardViewModel.UiEvent.LiveModeChanged -> onLiveModeChanged(value.deviceId, value.isEnabled)
            is OneMapDashboardViewModel.UiEvent.NavigateTo -> onNavigateTo(value.latitude, value.longitude, value.deviceId.orEmpty())
            else -> Unit
        }
    }
}
