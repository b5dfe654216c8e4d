// Stands for androidx.compose.ui.unit.Dp: r = its constructor (a Dp is its float).
package Q2

import androidx.compose.ui.unit.Dp

object h_2 {
    /**
     * Returns the float unchanged, since a Dp only wraps its value.
     */
    @JvmStatic fun r(value: Float): Float = Dp(value).value
}
