// Stands for androidx.compose.foundation.BackgroundKt: b = background(Color, Shape) with defaults (mask 2 = RectangleShape).
package H0

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import T1.Modifier
import androidx.compose.ui.Modifier as RealModifier

object BackgroundKt {
    /**
     * The Long holds the packed Color bits, and toULong reinterprets them without converting them.
     * Bit 2 of the mask means the shape was left out, so RectangleShape is used; without that bit,
     * a null shape throws.
     */
    @JvmStatic fun b(modifier: RealModifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        Modifier.of(Modifier.unwrap(modifier).background(Color(color.toULong()), if (mask and 2 != 0) RectangleShape else shape!!))
}
