package com.mirodor.app.ui.dashboard

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mirodor.app.R

/**
 * The info chip a device card shows for its ring or light request, from the alert's state: its
 * text, icon, background (null = the card's status colour) and, for a running alert, how long the
 * chip counts down (0 = no countdown).
 */
enum class DashboardInfoLabel(
    @StringRes val title: Int,
    @DrawableRes val iconRes: Int?,
    @ColorRes val backgroundColorRes: Int?,
    val timeoutMillis: Long
) {
    RING_INITIATED(R.string.info_label_ring_initiated, R.drawable.card_ring_icon, null, 0L),
    RINGING(R.string.info_label_ringing, R.drawable.card_ring_icon, null, 30_000L),
    RING_CONFIRMED(R.string.info_label_ring_confirmed, R.drawable.card_ring_icon, null, 0L),
    RING_FAILED(R.string.info_label_ring_failed, R.drawable.card_ring_icon, R.color.dark_orange, 0L),
    LIGHT_INITIATED(R.string.info_label_light_initiated, R.drawable.card_light_icon, null, 0L),
    LIGHT_MODE_ON(R.string.info_label_light_mode_on, R.drawable.card_light_icon, null, 60_000L),
    LIGHT_FAILED(R.string.info_label_light_failed, R.drawable.card_light_icon, R.color.dark_orange, 0L)
}
