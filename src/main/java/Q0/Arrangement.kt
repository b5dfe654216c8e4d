// Stands for androidx.compose.foundation.layout.Arrangement: a = INSTANCE, s = spacedBy(Dp, Alignment.Horizontal).
package Q0

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.ui.Alignment as RealAlignment

class Arrangement private constructor() {
    interface Horizontal : RealArrangement.Horizontal

    fun s(space: Float, alignment: RealAlignment.Horizontal): Horizontal =
        object : Horizontal, RealArrangement.Horizontal by RealArrangement.spacedBy(Dp(space), alignment) {}

    companion object Statics {
        @JvmField val a = Arrangement()
    }
}
