// Stands for androidx.compose.ui.unit.Dp: of = the constructor.
package unit

import androidx.compose.ui.unit.Dp

object DpUnit {
    /**
     * Wraps the value in Dp and returns its float, so the number passes through unchanged.
     */
    @JvmStatic fun of(value: Float): Float = Dp(value).value
}
