// Stands for androidx.compose.ui.Modifier: d = the empty Modifier (Companion), i1 = then; it is a Modifier itself.
package T1

import androidx.compose.ui.Modifier as RealModifier

/**
 * Wraps a Compose modifier and delegates every call to it. Equality and hashing follow the wrapped
 * modifier, so two wrappers of one chain compare equal.
 */
class Modifier private constructor(val real: RealModifier) : RealModifier by real {
    fun i1(other: RealModifier): Modifier = of(real.then(unwrap(other)))

    override fun equals(other: Any?): Boolean = other is Modifier && other.real == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()

    companion object Statics {
        @JvmField val d = Modifier(RealModifier)

        // Never wraps twice, since an existing wrapper comes back as it is, so unwrap needs only
        // one step to reach the Compose modifier.
        @JvmStatic fun of(modifier: RealModifier): Modifier = modifier as? Modifier ?: Modifier(modifier)

        @JvmStatic fun unwrap(modifier: RealModifier): RealModifier = (modifier as? Modifier)?.real ?: modifier
    }
}
