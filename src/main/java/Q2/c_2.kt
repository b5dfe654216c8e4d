// Stands for androidx.compose.ui.unit.ConstraintsKt: b = Constraints$default (packed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package Q2

import androidx.compose.ui.unit.Constraints

object c_2 {
    /**
     * Each set mask bit replaces one argument with its default: bit 1 sets minWidth to 0, bit 2
     * maxWidth to Infinity, bit 4 minHeight to 0 and bit 8 maxHeight to Infinity; marker is
     * ignored.
     */
    @JvmStatic fun b(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int, marker: Any?): Long = Constraints(
        if (mask and 1 != 0) 0 else minWidth,
        if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        if (mask and 4 != 0) 0 else minHeight,
        if (mask and 8 != 0) Constraints.Infinity else maxHeight,
    ).value
}
