// Stands for androidx.compose.ui.graphics.StrokeJoin's Companion: a.a = Bevel, as the int h2.d_2.a_2.d reads back.
package b2

import androidx.compose.ui.graphics.StrokeJoin

class R1_2 {
    class Statics internal constructor() {
        fun a(): Int = 2
    }

    companion object {
        @JvmField val a = Statics()

        /** The real join of an int from [Statics]: 0 Miter, 1 Round, 2 Bevel. */
        fun of(value: Int): StrokeJoin = when (value) { 0 -> StrokeJoin.Miter; 1 -> StrokeJoin.Round; else -> StrokeJoin.Bevel }
    }
}
