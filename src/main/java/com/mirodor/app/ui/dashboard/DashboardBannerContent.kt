/*
 * Shows the SetRange banner for the device id and RSSI threshold held in bannerState; dismissing
 * it overwrites that state rather than hiding the composable.
 */
package com.mirodor.app.ui.dashboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import customviews.SetRange

@Composable
internal fun AnimatedVisibilityScope.DashboardBannerContent(
    bannerState: MutableState<FollowMeSetRange>,
    viewModel: OneMapDashboardViewModel
) {
    val banner = bannerState.value
    // A new DeviceActionHandler wrapping the view model is created on every recomposition, and its
    // perform reference receives the banner's device actions.
    SetRange(
        currentRange = banner.currentRssiThreshold,
        onDeviceAction = DeviceActionHandler(viewModel)::perform,
        onDismissBanner = { bannerState.value = FollowMeSetRange("", false, -95) },
        deviceName = banner.deviceId
    )
}
