package customviews.compose

import androidx.compose.runtime.Immutable
import i1.TextUnitOps

@Immutable
data class FancyTextData(
    val text: String = "",
    val color: TextUnitOps = TextUnitOps.Unspecified,
)
