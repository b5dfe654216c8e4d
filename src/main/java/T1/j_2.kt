// Stands for androidx.compose.ui.ComposedModifierKt under its other minified name: e = materializeModifier.
package T1

import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier as RealModifier

object j_2 {
    /**
     * Same path as ComposedModifierKt.e, but through m_2: unwraps, materializes with the composer,
     * then wraps again unless the result already is an m_2.
     */
    @JvmStatic fun e(composer: RealComposer, modifier: RealModifier): m_2 = m_2.of(composer.materialize(m_2.unwrap(modifier)))
}
