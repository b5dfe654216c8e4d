// Stands for androidx.compose.foundation.layout.Arrangement: a = INSTANCE (also under that name), k = Start (Top in a column, as n_2), s = spacedBy(Dp, Alignment.Horizontal).
package Q0

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.ui.Alignment as RealAlignment

class Arrangement private constructor() {
    interface Horizontal : RealArrangement.Horizontal

    /**
     * Each call builds a new object that delegates to spacedBy with space read as dp, so it is
     * accepted wherever this Horizontal is required.
     */
    fun s(space: Float, alignment: RealAlignment.Horizontal): Horizontal =
        object : Horizontal, RealArrangement.Horizontal by RealArrangement.spacedBy(Dp(space), alignment) {}

    interface n_2 : RealArrangement.Vertical

    /** Start: the row's children from its start; in a column, Top. */
    fun k(): StartOrTop = StartOrTop

    /**
     * One object serves as Start for rows and as Top for columns. Both delegated interfaces
     * declare spacing, so Kotlin requires an explicit override, and it takes Start's value.
     */
    object StartOrTop : Horizontal, n_2, RealArrangement.Horizontal by RealArrangement.Start, RealArrangement.Vertical by RealArrangement.Top {
        override val spacing: Dp get() = RealArrangement.Start.spacing
    }

    companion object Statics {
        @JvmField val a = Arrangement()

        @JvmField val INSTANCE = a
    }
}
