/*
 * Maps a battery percentage onto one of seven display levels. Each level carries an icon drawable,
 * a text color and a background color resource. Callers turn a raw percentage into a level with
 * fromPercentage and then read the three resource ids from the result.
 */
package customviews.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.mirodor.app.R

enum class BatteryLevel(
    @DrawableRes val iconRes: Int,
    @ColorRes val textColorRes: Int,
    @ColorRes val backgroundColorRes: Int
) {
    NO_BATTERY(
        R.drawable.no_battery,
        R.color.d_gray,
        R.color.gray
    ),
    VERY_LOW(
        R.drawable.very_low,
        R.color.red,
        R.color.light_red
    ),
    LOW(
        R.drawable.low,
        R.color.yellow,
        R.color.light_yellow
    ),
    MEDIUM(
        R.drawable.medium,
        R.color.green,
        R.color.light_green
    ),
    HALF(
        R.drawable.half,
        R.color.green,
        R.color.light_green
    ),
    HIGH(
        R.drawable.high,
        R.color.green,
        R.color.light_green
    ),
    FULL_BATTERY(
        R.drawable.full_battery,
        R.color.green,
        R.color.light_green
    );

    companion object {
        /**
         * Thresholds are checked from lowest to highest, so each bucket's upper bound is
         * inclusive. For example, 5 gives VERY_LOW, 6 gives LOW and 90 gives FULL_BATTERY.
         * Negative values give NO_BATTERY, and values above 100 give FULL_BATTERY.
         */
        fun fromPercentage(percentage: Int): BatteryLevel {
            return when {
                percentage <= 0 -> NO_BATTERY
                percentage <= 5 -> VERY_LOW
                percentage <= 10 -> LOW
                percentage <= 40 -> MEDIUM
                percentage <= 60 -> HALF
                percentage <= 89 -> HIGH
                else -> FULL_BATTERY
            }
        }
    }
}
