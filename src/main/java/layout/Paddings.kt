// Stands for androidx.compose.foundation.layout.PaddingKt: of = PaddingValues(horizontal, vertical).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

object Paddings {
    /**
     * Both floats are dp: of(16f, 8f) gives 16 dp left and right and 8 dp top and bottom.
     */
    @JvmStatic fun of(horizontal: Float, vertical: Float): PaddingSpec = PaddingSpec(PaddingValues(Dp(horizontal), Dp(vertical)))
}
