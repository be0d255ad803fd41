package util

import com.google.android.material.chip.Chip

/**
 * Marks a place's Wi-Fi badge as optimised (the fence uses the tracker's connection to the
 * network) or plain: the badge is selected and shows its icon only when optimised.
 */
fun Chip.setOptimised(optimised: Boolean) {
    isSelected = optimised
    isChipIconVisible = optimised
}
