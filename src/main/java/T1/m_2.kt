// Stands for androidx.compose.ui.Modifier under its other minified name: d = the empty Modifier (its Companion, an a_2), i1 = then; it is a Modifier itself.
package T1

import androidx.compose.ui.Modifier as RealModifier

/**
 * Open, so the empty a_2 can subclass it; equality and hashing follow the wrapped modifier.
 */
open class m_2 internal constructor(val real: RealModifier) : RealModifier by real {
    fun i1(other: RealModifier): m_2 = of(real.then(unwrap(other)))

    override fun equals(other: Any?): Boolean = other is m_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    /**
     * d is an a_2, yet it equals any m_2 wrapping the empty Modifier, since equals compares only
     * the wrapped value.
     */
    class a_2 internal constructor() : m_2(RealModifier)

    companion object Statics {
        @JvmField val d = a_2()

        @JvmStatic fun of(modifier: RealModifier): m_2 = modifier as? m_2 ?: m_2(modifier)

        @JvmStatic fun unwrap(modifier: RealModifier): RealModifier = (modifier as? m_2)?.real ?: modifier
    }
}
