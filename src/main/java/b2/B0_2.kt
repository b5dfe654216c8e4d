// Stands for androidx.compose.ui.graphics.Color's Companion: b.a = Black (packed).
package b2

import androidx.compose.ui.graphics.Color

class B0_2 {
    class Statics internal constructor() {
        fun a(): Long = Color.Black.value.toLong()
    }

    companion object {
        @JvmField val b = Statics()
    }
}
