// Stands for androidx.compose.ui.unit.IntSize: c = its constructor on the packed value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package Q2

import androidx.compose.ui.unit.IntSize

object r_2 {
    /**
     * Wraps and unwraps the packed width and height, so the Long comes back unchanged.
     */
    @JvmStatic fun c(packed: Long): Long = IntSize(packed).packedValue
}
