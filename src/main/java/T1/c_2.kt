// Stands for androidx.compose.ui.Alignment under its other minified name: a = Companion (e = Center, o = TopStart).
package T1

import androidx.compose.ui.Alignment as RealAlignment

interface c_2 : RealAlignment {
    class Companion internal constructor() {
        fun e(): c_2 = of(RealAlignment.Center)

        fun o(): c_2 = of(RealAlignment.TopStart)
    }

    private class Of(val real: RealAlignment) : c_2, RealAlignment by real {
        override fun equals(other: Any?) = other is Of && other.real == real
        override fun hashCode() = real.hashCode()
    }

    companion object Statics {
        @JvmField val a = Companion()

        @JvmStatic fun of(alignment: RealAlignment): c_2 = alignment as? c_2 ?: Of(alignment)
    }
}
