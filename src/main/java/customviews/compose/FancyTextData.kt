package customviews.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color as TextUnitOps

@Immutable
data class FancyTextData(
    val text: String = "",
    val color: TextUnitOps = TextUnitOps.Unspecified,
)
