// Stands for androidx.compose.ui.Alignment under its other minified name: a = Companion, an a_2 (e = Center, o = TopStart, i = CenterVertically as a c_3, k = Start).
package T1

import androidx.compose.ui.Alignment as RealAlignment

interface c_2 : RealAlignment {
    /**
     * e and o go through of, so two calls give wrappers that compare equal. i builds a new object
     * each call that compares by identity, and k returns Compose's Start with no wrapper.
     */
    class a_2 internal constructor() {
        fun e(): c_2 = of(RealAlignment.Center)

        fun o(): c_2 = of(RealAlignment.TopStart)

        fun i(): c_3 = object : c_3, RealAlignment.Vertical by RealAlignment.CenterVertically {}

        fun k(): RealAlignment.Horizontal = RealAlignment.Start
    }

    /** Alignment.Vertical. */
    interface c_3 : RealAlignment.Vertical

    /**
     * Equality follows the wrapped alignment, so two results of e compare equal.
     */
    private class Of(val real: RealAlignment) : c_2, RealAlignment by real {
        override fun equals(other: Any?) = other is Of && other.real == real
        override fun hashCode() = real.hashCode()
    }

    companion object Statics {
        @JvmField val a = a_2()

        @JvmStatic fun of(alignment: RealAlignment): c_2 = alignment as? c_2 ?: Of(alignment)
    }
}
