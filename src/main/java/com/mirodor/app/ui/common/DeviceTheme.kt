package com.mirodor.app.ui.common

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.mirodor.app.R

/**
 * Map colours and pin of one tracker on the dashboard map: the marker ring, the accuracy circle's
 * border and fill, and the pin shown when the tracker is drawn as a pin.
 */
sealed class DeviceTheme(
    @ColorRes val markerColor: Int,
    @ColorRes val accuracyBorderColor: Int,
    @ColorRes val accuracyFillColor: Int,
    @DrawableRes val pinIcon: Int,
) {
    /** The default look of a tracker. */
    object Plain : DeviceTheme(
        R.color.happy_blue,
        R.color.happy_blue,
        R.color.accuracy_circle_fill_color,
        R.drawable.pin_marker_tracking_mode,
    )

    /** A look the user picked: its own colours and pin. */
    class Custom(
        @ColorRes markerColor: Int,
        @ColorRes accuracyBorderColor: Int,
        @ColorRes accuracyFillColor: Int,
        @DrawableRes pinIcon: Int,
    ) : DeviceTheme(markerColor, accuracyBorderColor, accuracyFillColor, pinIcon)
}
