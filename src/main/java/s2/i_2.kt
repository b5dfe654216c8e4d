// Stands for androidx.compose.ui.layout.ContentScale: a = Companion (e = Fit, f = Inside, g = None).
package s2

import androidx.compose.ui.layout.ContentScale

interface i_2 : ContentScale {
    /**
     * Each call builds a fresh adapter over the shared library scale; adapters still compare
     * equal, since Of compares the scales it holds.
     */
    class a_2 internal constructor() {
        fun e(): i_2 = of(ContentScale.Fit)
        fun f(): i_2 = of(ContentScale.Inside)
        fun g(): i_2 = of(ContentScale.None)
    }

    private class Of(val real: ContentScale) : i_2, ContentScale by real {
        override fun equals(other: Any?) = other is Of && other.real == real
        override fun hashCode() = real.hashCode()
    }

    companion object Statics {
        @JvmField val a = a_2()

        /**
         * A scale that already is an i_2 is returned unchanged, so adapters never nest.
         */
        @JvmStatic fun of(scale: ContentScale): i_2 = scale as? i_2 ?: Of(scale)
    }
}
