// Stands for androidx.compose.ui.unit.DpOffset: of = the constructor from x and y packed in one long.
package unit

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

object DpOffsetUnit {
    /**
     * The high 32 bits hold x's float bits and the low 32 bits hold y's, so 0x3F80000040000000
     * gives (1.dp, 2.dp).
     */
    @JvmStatic @JvmName("of") fun of(packed: Long): DpOffset =
        DpOffset(Dp(Float.fromBits((packed ushr 32).toInt())), Dp(Float.fromBits(packed.toInt())))
}
