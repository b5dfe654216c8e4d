// Stands for androidx.compose.ui.unit.Constraints on its packed value: k = maxHeight, l = maxWidth, m = minHeight, n = minWidth.
package Q2

import androidx.compose.ui.unit.Constraints

/**
 * Each function wraps the packed Long back into Constraints and reads one bound, so the Long must
 * come from Constraints.value, as c_2.b returns.
 */
object b_2 {
    @JvmStatic fun k(constraints: Long): Int = Constraints(constraints).maxHeight
    @JvmStatic fun l(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun m(constraints: Long): Int = Constraints(constraints).minHeight
    @JvmStatic fun n(constraints: Long): Int = Constraints(constraints).minWidth
}
