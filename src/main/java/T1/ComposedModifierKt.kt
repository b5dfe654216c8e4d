// Stands for androidx.compose.ui.ComposedModifierKt: e = materializeModifier.
package T1

import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier as RealModifier

object ComposedModifierKt {
    /**
     * Unwraps a T1 Modifier before materializing, so the composer expands composed modifiers for
     * this composition; the result is wrapped again.
     */
    @JvmStatic fun e(composer: RealComposer, modifier: RealModifier): Modifier = Modifier.of(composer.materialize(Modifier.unwrap(modifier)))
}
