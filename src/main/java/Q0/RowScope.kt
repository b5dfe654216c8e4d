// Stands for androidx.compose.foundation.layout.RowScope: its synthetic weight$default (mask 2 = fill).
package Q0

import T1.Modifier
import androidx.compose.foundation.layout.RowScope as RealRowScope
import androidx.compose.ui.Modifier as RealModifier

object RowScope {
    /**
     * Bit 2 of the mask means fill was left out and makes it true. So weight 1 with a mask of 2
     * fills the child's share even when fill is passed as false.
     */
    @JvmStatic @JvmName("weight\$default")
    fun weightDefault(scope: RealRowScope, modifier: RealModifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        Modifier.of(with(scope) { Modifier.unwrap(modifier).weight(weight, if (mask and 2 != 0) true else fill) })
}
