// Stands for androidx.compose.ui.layout.MeasurePolicy: j = measure (scope, measurables, packed constraints); of wraps a real policy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package s2

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Lets a policy be written as j: measure wraps the scope in T_2, passes the constraints as their
 * packed long and returns j's S_2, while intrinsic sizes keep MeasurePolicy's default versions.
 */
interface Q_2 : MeasurePolicy {
    fun j(measureScope: T_2, measurables: List<*>, constraints: Long): S_2

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        j(T_2(this), measurables, constraints.value)

    /**
     * Adapts a plain MeasurePolicy: j rebuilds Constraints from the long and measures through the
     * real policy inside the wrapped scope, while measure and all four intrinsics call the real
     * policy directly, so none falls back to defaults.
     */
    private class Of(val real: MeasurePolicy) : Q_2 {
        @Suppress("UNCHECKED_CAST")
        override fun j(measureScope: T_2, measurables: List<*>, constraints: Long): S_2 =
            S_2(with(real) { measureScope.real.measure(measurables as List<Measurable>, Constraints(constraints)) })

        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
            with(real) { measure(measurables, constraints) }

        override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) =
            with(real) { minIntrinsicWidth(measurables, height) }

        override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int) =
            with(real) { minIntrinsicHeight(measurables, width) }

        override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) =
            with(real) { maxIntrinsicWidth(measurables, height) }

        override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int) =
            with(real) { maxIntrinsicHeight(measurables, width) }

        // Adapters over equal policies compare equal, so wrapping the same policy again on a later
        // composition is not seen as a new policy by equals checks.
        override fun equals(other: Any?) = other is Of && other.real == real

        override fun hashCode() = real.hashCode()
    }

    companion object {
        /**
         * A Q_2 comes back unchanged, so adapters never stack.
         */
        @JvmStatic fun of(policy: MeasurePolicy): Q_2 = policy as? Q_2 ?: Of(policy)
    }
}
