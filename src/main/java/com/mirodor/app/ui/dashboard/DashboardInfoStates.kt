package com.mirodor.app.ui.dashboard

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mirodor.app.R

/**
 * What the dashboard tells about a ring or light request after its info chip is tapped: the
 * request's stage, the pin of the device's current status and, while ringing or lit, how long the
 * alert lasts (the remote-config timeout, in seconds). The *Unavailable kinds tell why a card's
 * action (live mode, ring, trusted-place fence, light) can't run now.
 */
sealed class DashboardInfoStates(
    @DrawableRes val pinResId: Int,
    @StringRes override val title: Int,
    @StringRes override val description: Int,
    @ColorRes override val backgroundColor: Int = R.color.status_bar_color_alone
) : InfoSheetContent {
    class RingInitiated(pinResId: Int) : DashboardInfoStates(pinResId, R.string.info_label_ring_initiated, R.string.info_sheet_ring_initiated)
    class Ringing(pinResId: Int, val timeout: Int) : DashboardInfoStates(pinResId, R.string.info_label_ringing, R.string.info_sheet_ringing), InfoSheetContent.WithDuration {
        override val value: Long = System.currentTimeMillis() + timeout * 1000L
    }
    class RingConfirmed(pinResId: Int) : DashboardInfoStates(pinResId, R.string.info_label_ring_confirmed, R.string.info_sheet_ring_confirmed)
    class RingFailed(pinResId: Int) : DashboardInfoStates(pinResId, R.string.info_label_ring_failed, R.string.info_sheet_alert_failed, R.color.dark_orange)
    class LightInitiated(pinResId: Int) : DashboardInfoStates(pinResId, R.string.info_label_light_initiated, R.string.info_sheet_light_initiated)
    class LightModeOn(pinResId: Int, val timeout: Int) : DashboardInfoStates(pinResId, R.string.info_label_light_mode_on, R.string.info_sheet_light_mode_on), InfoSheetContent.WithDuration {
        override val value: Long = System.currentTimeMillis() + timeout * 1000L
    }
    class LightFailed(pinResId: Int) : DashboardInfoStates(pinResId, R.string.info_label_light_failed, R.string.info_sheet_alert_failed, R.color.dark_orange)
    class LiveModeUnavailable(pinResId: Int, @StringRes reason: Int) : DashboardInfoStates(pinResId, R.string.info_sheet_live_mode_unavailable, reason, R.color.dark_orange)
    class RingUnavailable(pinResId: Int, @StringRes reason: Int) : DashboardInfoStates(pinResId, R.string.info_sheet_ring_unavailable, reason, R.color.dark_orange)
    class FenceUnavailable(pinResId: Int) : DashboardInfoStates(pinResId, R.string.info_sheet_fence_unavailable, R.string.info_sheet_fence_needs_trusted_place)
    class LightUnavailable(pinResId: Int, @StringRes reason: Int) : DashboardInfoStates(pinResId, R.string.info_sheet_light_unavailable, reason, R.color.dark_orange)
}
