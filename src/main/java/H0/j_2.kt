// Stands for androidx.compose.foundation.BackgroundKt under its other minified name: b = background(Color, Shape) with defaults (mask 2 = RectangleShape).
package H0

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import T1.m_2
import androidx.compose.ui.Modifier as RealModifier

object j_2 {
    /**
     * Builds the same background as BackgroundKt.b but passes the result through m_2.of. A mask
     * with bit 2 set uses RectangleShape and ignores shape; without that bit, a null shape throws.
     */
    @JvmStatic fun b(modifier: RealModifier, color: Long, shape: Shape?, mask: Int, marker: Any?): m_2 =
        m_2.of(m_2.unwrap(modifier).background(Color(color.toULong()), if (mask and 2 != 0) RectangleShape else shape!!))
}
