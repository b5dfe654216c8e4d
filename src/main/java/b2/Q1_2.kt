// Stands for androidx.compose.ui.graphics.StrokeCap's Companion: b.a = Butt, as the int h2.d_2.a_2.d reads back.
package b2

import androidx.compose.ui.graphics.StrokeCap

class Q1_2 {
    class Statics internal constructor() {
        fun a(): Int = 0
    }

    companion object {
        @JvmField val b = Statics()

        /** The real cap of an int from [Statics]: 0 Butt, 1 Round, 2 Square. */
        fun of(value: Int): StrokeCap = when (value) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
    }
}
