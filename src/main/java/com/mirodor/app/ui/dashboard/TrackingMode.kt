package com.mirodor.app.ui.dashboard

import androidx.annotation.StringRes
import com.mirodor.app.R

/**
 * The modes a card's pull-down switch offers (DashboardSwipePresenter): the tracker's usual
 * tracking or, with the phone next to it, "with you"; and the mode to switch to: live mode, or
 * follow me (virtual leash on the newer model). The name is what the switch hands back on a
 * selection (JioDashboardViewModel.onSwipeAction); the label is what it shows.
 */
enum class TrackingMode(@StringRes val labelResId: Int) {
    TRACK(R.string.tracking_mode_track),
    LIVE(R.string.tracking_mode_live),
    WITH_YOU(R.string.tracking_mode_with_you),
    FOLLOW_ME(R.string.tracking_mode_follow_me),
    VIRTUAL_LEASH(R.string.tracking_mode_virtual_leash)
}
