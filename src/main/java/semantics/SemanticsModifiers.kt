// Stands for androidx.compose.ui.semantics.SemanticsModifierKt: semantics (with defaults); the block gets a SemanticsReceiver.
package semantics

import androidx.compose.ui.semantics.semantics
import modifiers.UiModifier

object SemanticsModifiers {
    /**
     * mergeDescendants counts only when bit 1 of mask is clear, e.g. mask 1 with true still gives
     * false; semantics goes on the unwrapped modifier, which is then wrapped again.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun semantics(modifier: UiModifier, mergeDescendants: Boolean, properties: Function1<Any?, Any?>, mask: Int, marker: Any?): UiModifier =
        UiModifier.of(UiModifier.unwrap(modifier).semantics(mergeDescendants = mask and 1 == 0 && mergeDescendants) { properties.invoke(SemanticsReceiver(this)) })
}
