// Stands for androidx.compose.foundation.BackgroundKt: background = background(Color, Shape) with defaults.
package foundation

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import modifiers.UiModifier

object BackgroundModifiers {
    /**
     * Unwraps the modifier, adds the background and wraps the result again. Mask bit 2 selects
     * RectangleShape; otherwise shape must be non-null, or !! throws. The Long is read bit for bit
     * as Compose's packed colour.
     */
    @JvmStatic
    fun background(modifier: UiModifier, color: Long, shape: Shape?, mask: Int, marker: Any?): UiModifier =
        UiModifier.of(UiModifier.unwrap(modifier).background(Color(color.toULong()), if (mask and 2 != 0) RectangleShape else shape!!))
}
