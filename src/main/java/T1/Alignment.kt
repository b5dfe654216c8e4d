// Stands for androidx.compose.ui.Alignment: a (also Companion) = Companion (e = Center, g = CenterHorizontally, i = CenterVertically).
package T1

import androidx.compose.ui.Alignment as RealAlignment

interface Alignment : RealAlignment {
    interface Vertical : RealAlignment.Vertical

    interface Horizontal : RealAlignment.Horizontal

    class Companion internal constructor() {
        fun e(): Alignment = object : Alignment, RealAlignment by RealAlignment.Center {}

        fun g(): Horizontal = object : Horizontal, RealAlignment.Horizontal by RealAlignment.CenterHorizontally {}

        fun i(): Vertical = object : Vertical, RealAlignment.Vertical by RealAlignment.CenterVertically {}
    }

    companion object Statics {
        @JvmField val a = Companion()

        @JvmField val Companion: Companion = a
    }
}
