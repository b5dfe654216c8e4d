// Stands for androidx.compose.ui.draw.ClipKt: a = clip.
package Y1

import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import T1.Modifier
import androidx.compose.ui.Modifier as RealModifier

object ClipKt {
    /**
     * Unwraps a T1 Modifier, appends the clip and wraps the chain again, so callers keep getting a
     * T1 Modifier.
     */
    @JvmStatic fun a(modifier: RealModifier, shape: Shape): Modifier = Modifier.of(Modifier.unwrap(modifier).clip(shape))
}
