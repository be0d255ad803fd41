package customviews.compose

import androidx.compose.runtime.Stable
import p2.FontSizeFactory
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A range of font sizes from [min] to [max], walked in increments of [step].
 */
@Stable
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = defaultStep,
) {
    init {
        FontSizeFactory.checkFontSizeSp(min, max)
        // The comparison is strict, so a min equal to max throws IllegalArgumentException.
        require(min.value.compareTo(max.value) < 0) {
            "min should be less than max, $this"
        }
        // A zero, negative or NaN step is rejected, since walking would never advance towards max.
        require(step.value > 0f) {
            "step should be greater than 0, $this"
        }
    }

    companion object {
        private val defaultStep = 1.sp
    }
}
