// Stands for androidx.compose.ui.text.style.TextOverflow: a = Companion, b = Ellipsis.
package P2

import androidx.compose.ui.text.style.TextOverflow as RealOverflow

class TextOverflow private constructor() {
    class Companion internal constructor() {
        /**
         * Returns the library's Ellipsis value directly. The class holds no state, and a is its
         * one shared instance.
         */
        @JvmName("b") fun b(): RealOverflow = RealOverflow.Ellipsis
    }

    companion object Statics {
        @JvmField val a = Companion()
    }
}
