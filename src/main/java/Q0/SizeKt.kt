// Stands for androidx.compose.foundation.layout.SizeKt: b = widthIn, h = fillMaxWidth (with defaults), i = height, t = size; also its mangled size and synthetic fillMaxWidth$default.
package Q0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.unit.Dp
import T1.Modifier
import androidx.compose.ui.Modifier as RealModifier

object SizeKt {
    /**
     * Bit 1 of the mask defaults fraction to 1, the full width. Otherwise fraction is used as is,
     * so 0.5 with a mask of 0 takes half the incoming maximum width.
     */
    @JvmStatic fun h(modifier: RealModifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        Modifier.of(Modifier.unwrap(modifier).fillMaxWidth(if (mask and 1 != 0) 1f else fraction))

    /** widthIn, min and max (2 in the mask leaves max unbounded). */
    @JvmStatic fun b(modifier: RealModifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
        Modifier.of(Modifier.unwrap(modifier).widthIn(Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max)))

    /**
     * Fixes the height at height dp and leaves the width to the incoming constraints.
     */
    @JvmStatic fun i(modifier: RealModifier, height: Float): Modifier = Modifier.of(Modifier.unwrap(modifier).height(Dp(height)))

    /**
     * Sets both width and height to size dp.
     */
    @JvmStatic fun t(modifier: RealModifier, size: Float): Modifier = Modifier.of(Modifier.unwrap(modifier).size(Dp(size)))

    /**
     * size and t make the same call under two names; fillMaxWidth$default below does the same for
     * h.
     */
    @JvmStatic fun size(modifier: RealModifier, size: Float): Modifier = t(modifier, size)

    @JvmStatic @JvmName("fillMaxWidth\$default")
    fun fillMaxWidthDefault(modifier: RealModifier, fraction: Float, mask: Int, marker: Any?): Modifier = h(modifier, fraction, mask, marker)
}
