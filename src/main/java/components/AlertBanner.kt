/*
 * Draws a dismissible coloured alert card that fades in and out with AlertBannerState.isVisible;
 * the state decides when it shows and for how long.
 */
package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A banner at the top of the dashboard with a title and a message, shown while [state] is visible; a tap dismisses it. */
@Composable
fun AlertBanner(title: String, message: String, state: AlertBannerState, color: Color) {
    // Reading state.isVisible here recomposes the banner whenever show() or dismiss() changes it.
    AnimatedVisibility(visible = state.isVisible, enter = fadeIn(), exit = fadeOut()) {
        // statusBarsPadding comes before padding(16.dp), so the card sits 16 dp below the status
        // bar; clickable comes after them, so only the card itself takes the dismissing tap.
        Surface(
            color = color,
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(16.dp)
                .clickable { state.dismiss() },
        ) {
            Column(Modifier.padding(16.dp)) {
                Text(text = title, style = MaterialTheme.typography.titleSmall)
                Text(text = message, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
