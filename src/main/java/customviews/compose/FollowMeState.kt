/*
 * Immutable bundle of two follow-me click callbacks and three flags; defaults give no-op handlers
 * and every flag false.
 */
package customviews.compose

import androidx.compose.runtime.Immutable

@Immutable
data class FollowMeState(
    val onFollowMeClick: () -> Unit = {},
    val onFollowMeRangeClick: () -> Unit = {},
    val followMeButtonEnabled: Boolean = false,
    val followMeOn: Boolean = false,
    val followMeAlarmed: Boolean = false,
)
