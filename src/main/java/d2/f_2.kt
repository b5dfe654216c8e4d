// Stands for androidx.compose.ui.graphics.drawscope.DrawScope: i = Companion (b = DefaultFilterQuality, as its int).
package d2

import androidx.compose.ui.graphics.drawscope.DrawScope

object f_2 {
    class Companion internal constructor() {
        /**
         * Returns the int held inside DrawScope.DefaultFilterQuality.
         */
        fun b(): Int = DrawScope.DefaultFilterQuality.value
    }

    /**
     * The constructor is internal, so callers outside the module use this shared instance.
     */
    @JvmField val i = Companion()
}
