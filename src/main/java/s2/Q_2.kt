// Stands for androidx.compose.ui.layout.MeasurePolicy: j = measure (scope, measurables, packed constraints).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package s2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

interface Q_2 : MeasurePolicy {
    fun j(measureScope: T_2, measurables: List<*>, constraints: Long): S_2

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        j(T_2(this), measurables, constraints.value)
}
