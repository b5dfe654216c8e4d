// Stands for androidx.compose.foundation.layout under other minified names: s1_2 = RowScopeInstance (a = INSTANCE),
// r1_2.b = RowScope.weight$default, u1_2.h = fillMaxWidth$default, c1_2.p = padding(horizontal, vertical)$default, i_2 = Arrangement (j = Start, k = Top).
package Q0

import androidx.compose.foundation.layout.RowScope as RealRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import T1.m_2
import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.ui.Modifier as RealModifier

class s1_2 private constructor() : RealRowScope by RowScopeInstance.a {
    companion object Statics {
        @JvmField val a = s1_2()
    }
}

object r1_2 {
    @JvmStatic fun b(scope: RealRowScope, modifier: RealModifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): m_2 =
        m_2.of(with(scope) { m_2.unwrap(modifier).weight(weight, if (mask and 2 != 0) true else fill) })
}

object u1_2 {
    @JvmStatic fun h(modifier: RealModifier, fraction: Float, mask: Int, marker: Any?): m_2 =
        m_2.of(m_2.unwrap(modifier).fillMaxWidth(if (mask and 1 != 0) 1f else fraction))
}

object c1_2 {
    @JvmStatic fun p(modifier: RealModifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): m_2 =
        m_2.of(m_2.unwrap(modifier).padding(if (mask and 1 != 0) Dp(0f) else Dp(horizontal), if (mask and 2 != 0) Dp(0f) else Dp(vertical)))
}

class i_2 private constructor() {
    fun j(): RealArrangement.Horizontal = RealArrangement.Start

    fun k(): RealArrangement.Vertical = RealArrangement.Top

    companion object Statics {
        @JvmField val a = i_2()
    }
}
