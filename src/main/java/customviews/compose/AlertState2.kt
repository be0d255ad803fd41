/*
 * Lists the button's states, each with colors that default to AlertDefaults and an animated flag.
 * Only the alerting state brings its own colors and a countdown length in seconds.
 */
package customviews.compose

import androidx.compose.ui.graphics.Color
import theme.AlertDefaults

sealed class AlertState2(
    val primaryColor: Color = AlertDefaults.primaryColor(),
    val secondaryColor: Color = AlertDefaults.secondaryColor(),
    val animated: Boolean = false
) {
    class IdleState(
        animated: Boolean
    ) : AlertState2(animated = animated)

    class AlertingState(
        val duration: Int,
        primaryColor: Color,
        secondaryColor: Color,
        animated: Boolean
    ) : AlertState2(primaryColor, secondaryColor, animated)

    class LoadingState(
        animated: Boolean
    ) : AlertState2(animated = animated)
}
