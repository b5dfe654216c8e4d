// Stands for androidx.compose.ui.Modifier: empty = the empty Modifier; it is a Modifier itself.
package modifiers

import androidx.compose.ui.Modifier

class UiModifier private constructor(val real: Modifier) : Modifier by real {
    override fun equals(other: Any?): Boolean = other is UiModifier && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object Statics {
        // Wraps the Modifier companion, the empty chain every modifier starts from.
        @JvmField val empty = UiModifier(Modifier)

        // Never double-wraps: a UiModifier comes back as it is.
        @JvmStatic fun of(modifier: Modifier): UiModifier = modifier as? UiModifier ?: UiModifier(modifier)

        // Peels one wrapper; a plain Modifier passes through, and null becomes the empty Modifier.
        @JvmStatic fun unwrap(modifier: Modifier?): Modifier = (modifier as? UiModifier)?.real ?: modifier ?: Modifier
    }
}
