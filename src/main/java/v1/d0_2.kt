// Java-callable forward: Measurable.measure has a mangled JVM name
// (measure-BRTryo0) that Java cannot call; the code calls it as u0 with the constraints packed.

package v1

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object d0_2 {
    /** Measurable.measure. */
    @JvmStatic
    @JvmName("u0")
    fun u0(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))
}
