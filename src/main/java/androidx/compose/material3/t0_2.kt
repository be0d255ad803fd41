// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

object t0_2 {
    /** ProgressIndicatorKt.LinearProgressIndicator(progress, ...) with the library's defaults. */
    @Composable
    @JvmStatic
    @JvmName("b")
    fun b(
        progress: Float,
        modifier: Modifier = Modifier,
        color: Color = ProgressIndicatorDefaults.linearColor,
        trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
        strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap
    ) = LinearProgressIndicator({ progress }, modifier, color, trackColor, strokeCap)
}
