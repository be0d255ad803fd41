// Java-callable forward: the code calls Material's CircularProgressIndicator under its
// compiled short name; this forwards to the real library composable with its defaults.

package l0

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

object v1_2 {
    /** ProgressIndicatorKt.CircularProgressIndicator(Modifier, Color, Dp, Color, StrokeCap). */
    @Composable
    @JvmStatic
    @JvmName("a")
    fun a(
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colors.primary,
        strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
        backgroundColor: Color = Color.Transparent,
        strokeCap: StrokeCap = StrokeCap.Square,
    ) = CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap)

    /** ProgressIndicatorKt.LinearProgressIndicator(Float, Modifier, Color, Color, StrokeCap). */
    @Composable
    @JvmStatic
    @JvmName("g")
    fun g(
        progress: Float,
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colors.primary,
        backgroundColor: Color = color.copy(alpha = ProgressIndicatorDefaults.IndicatorBackgroundOpacity),
        strokeCap: StrokeCap = StrokeCap.Butt,
    ) = LinearProgressIndicator(progress, modifier, color, backgroundColor, strokeCap)
}
