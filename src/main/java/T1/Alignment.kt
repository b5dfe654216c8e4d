// Stands for androidx.compose.ui.Alignment: a (also Companion) = Companion (e = Center, g = centered either way, i = CenterVertically, k = Start).
package T1

import androidx.compose.ui.Alignment as RealAlignment

/**
 * Lets one object be both this interface and Compose's alignment, by delegating every alignment
 * call to a Compose constant.
 */
interface Alignment : RealAlignment {
    interface Vertical : RealAlignment.Vertical

    interface Horizontal : RealAlignment.Horizontal

    /**
     * e, k and i each build a new delegating object on every call, so their results compare only
     * by identity; g always returns the single Centered object.
     */
    class Companion internal constructor() {
        fun e(): Alignment = object : Alignment, RealAlignment by RealAlignment.Center {}

        /** Centered: across a column (Horizontal) or along a row (Vertical), as the caller reads it. */
        fun g(): Centered = Centered

        /**
         * Implements both axes, so the same object can be passed wherever a horizontal or a
         * vertical alignment is expected; each axis delegates to its own centring constant.
         */
        object Centered : Horizontal, Vertical, RealAlignment.Horizontal by RealAlignment.CenterHorizontally,
            RealAlignment.Vertical by RealAlignment.CenterVertically

        fun k(): Horizontal = object : Horizontal, RealAlignment.Horizontal by RealAlignment.Start {}

        fun i(): Vertical = object : Vertical, RealAlignment.Vertical by RealAlignment.CenterVertically {}
    }

    companion object Statics {
        @JvmField val a = Companion()

        /** The same Companion under its Java name, as the account page reads it. */
        @JvmField val Companion: T1.Alignment.Companion = a
    }
}
