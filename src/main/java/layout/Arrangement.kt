// Stands for androidx.compose.foundation.layout.Arrangement: top, j = Start (a Row's default), and spacedBy(Dp, Alignment.Vertical), whose real name is mangled.
package layout

import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

object Arrangement {
    val top: RealArrangement.Vertical get() = RealArrangement.Top

    /**
     * Packs children toward the leading edge: left in left-to-right layouts, right otherwise.
     */
    fun j(): RealArrangement.Horizontal = RealArrangement.Start

    /**
     * space is read as dp: spacedBy(8f, Alignment.Top) puts 8 dp between children and aligns them
     * to the top.
     */
    fun spacedBy(space: Float, alignment: Alignment.Vertical): RealArrangement.Vertical = RealArrangement.spacedBy(Dp(space), alignment)
}
