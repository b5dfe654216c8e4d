// Stands for androidx.compose.foundation.layout.PaddingKt: l = padding(PaddingValues), o = padding(horizontal, vertical), g = PaddingValues(horizontal, vertical) with defaults; p = padding(horizontal, vertical), r = padding(start, top, end, bottom), with defaults.
package Q0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import T1.Modifier
import androidx.compose.ui.Modifier as RealModifier

object PaddingKt {
    @JvmStatic fun l(modifier: RealModifier, padding: PaddingValues): Modifier = Modifier.of(Modifier.unwrap(modifier).padding(padding))

    @JvmStatic fun o(modifier: RealModifier, horizontal: Float, vertical: Float): Modifier =
        Modifier.of(Modifier.unwrap(modifier).padding(Dp(horizontal), Dp(vertical)))

    /**
     * Bit 1 of the mask defaults horizontal to zero, and bit 2 does the same for vertical. For
     * example, a mask of 2 with horizontal 8 and vertical 5 gives 8 dp horizontally and 0
     * vertically.
     */
    @JvmStatic fun p(modifier: RealModifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        o(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    /**
     * Bits 1, 2, 4 and 8 default start, top, end and bottom to 0 dp. A mask of 10, which is 8+2,
     * with arguments 1, 2, 3 and 4 pads start by 1 and end by 3 only.
     */
    @JvmStatic fun r(modifier: RealModifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        Modifier.of(Modifier.unwrap(modifier).padding(
            if (mask and 1 != 0) 0.dp else Dp(start), if (mask and 2 != 0) 0.dp else Dp(top),
            if (mask and 4 != 0) 0.dp else Dp(end), if (mask and 8 != 0) 0.dp else Dp(bottom)))

    /**
     * Uses the same bits as p but returns PaddingValues instead of a modifier. A mask of 3 gives
     * zero on every side.
     */
    @JvmStatic fun g(horizontal: Float, vertical: Float, mask: Int, marker: Any?): PaddingValues =
        PaddingValues(if (mask and 1 != 0) 0.dp else Dp(horizontal), if (mask and 2 != 0) 0.dp else Dp(vertical))
}
