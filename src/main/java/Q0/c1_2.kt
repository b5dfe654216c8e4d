// Stands for androidx.compose.foundation.layout.PaddingKt under its other minified name: p = padding(horizontal, vertical)$default, n = padding(all).
package Q0

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import T1.m_2
import androidx.compose.ui.Modifier as RealModifier

object c1_2 {
    /**
     * Bit 1 of the mask zeroes horizontal and bit 2 zeroes vertical. The result goes through
     * m_2.of, not T1.Modifier.of as in PaddingKt.
     */
    @JvmStatic fun p(modifier: RealModifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): m_2 =
        m_2.of(m_2.unwrap(modifier).padding(if (mask and 1 != 0) Dp(0f) else Dp(horizontal), if (mask and 2 != 0) Dp(0f) else Dp(vertical)))

    /**
     * Pads all four sides by all dp.
     */
    @JvmStatic fun n(modifier: RealModifier, all: Float): m_2 = m_2.of(m_2.unwrap(modifier).padding(Dp(all)))
}
