// Stands for androidx.compose.foundation.layout.RowScope under its other minified name: b = weight$default (mask 2 = fill).
package Q0

import androidx.compose.foundation.layout.RowScope as RealRowScope
import T1.m_2
import androidx.compose.ui.Modifier as RealModifier

object r1_2 {
    /**
     * Bit 2 of the mask replaces fill with true. weight runs inside the given scope, and the
     * result goes through m_2.of rather than Modifier.of.
     */
    @JvmStatic fun b(scope: RealRowScope, modifier: RealModifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): m_2 =
        m_2.of(with(scope) { m_2.unwrap(modifier).weight(weight, if (mask and 2 != 0) true else fill) })
}
