// Stands for androidx.compose.foundation.layout.Arrangement: top, and spacedBy(Dp, Alignment.Vertical), whose real name is mangled.
package layout

import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

object Arrangement {
    val top: RealArrangement.Vertical get() = RealArrangement.Top

    fun spacedBy(space: Float, alignment: Alignment.Vertical): RealArrangement.Vertical = RealArrangement.spacedBy(Dp(space), alignment)
}
