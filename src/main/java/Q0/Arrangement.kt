// Stands for androidx.compose.foundation.layout.Arrangement: a = INSTANCE (also under that name), k = Start, s = spacedBy(Dp, Alignment.Horizontal).
package Q0

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.ui.Alignment as RealAlignment

class Arrangement private constructor() {
    interface Horizontal : RealArrangement.Horizontal

    fun s(space: Float, alignment: RealAlignment.Horizontal): Horizontal =
        object : Horizontal, RealArrangement.Horizontal by RealArrangement.spacedBy(Dp(space), alignment) {}

    /** Start: the row's children from its start. */
    fun k(): Horizontal = object : Horizontal, RealArrangement.Horizontal by RealArrangement.Start {}

    companion object Statics {
        @JvmField val a = Arrangement()

        @JvmField val INSTANCE = a
    }
}
