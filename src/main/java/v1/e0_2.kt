// Java-implementable bridge: MeasurePolicy's measure has a mangled JVM name
// (measure-3p2s80s) that Java cannot override, so the code's Java measure policies extend this
// class and override b, its compiled short name, which receives the constraints as their packed
// Long, the only form Java can hold.

package v1

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

abstract class e0_2 : MeasurePolicy {
    /** MeasurePolicy.measure, with the constraints packed. */
    abstract fun b(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        b(this, measurables, unbox.invoke(constraints as Any) as Long)

    private companion object {
        val unbox = Constraints::class.java.getMethod("unbox-impl")
    }
}
