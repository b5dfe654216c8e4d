// Stands for androidx.compose.foundation.layout.SizeKt under its other minified name: h = fillMaxWidth$default, t = size.
package Q0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import T1.m_2
import androidx.compose.ui.Modifier as RealModifier

object u1_2 {
    /**
     * Bit 1 of the mask sets fraction to 1, the full width. For example, a mask of 0 with 0.25
     * fills a quarter, and the result goes through m_2.of.
     */
    @JvmStatic fun h(modifier: RealModifier, fraction: Float, mask: Int, marker: Any?): m_2 =
        m_2.of(m_2.unwrap(modifier).fillMaxWidth(if (mask and 1 != 0) 1f else fraction))

    /**
     * Sets both width and height to size dp.
     */
    @JvmStatic fun t(modifier: RealModifier, size: Float): m_2 = m_2.of(m_2.unwrap(modifier).size(Dp(size)))
}
