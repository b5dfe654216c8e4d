// Stands for androidx.compose.ui.Modifier under its other minified name: d = the empty Modifier; it is a Modifier itself.
package T1

import androidx.compose.ui.Modifier as RealModifier

class m_2 private constructor(val real: RealModifier) : RealModifier by real {
    override fun equals(other: Any?): Boolean = other is m_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object Statics {
        @JvmField val d = m_2(RealModifier)

        @JvmStatic fun of(modifier: RealModifier): m_2 = modifier as? m_2 ?: m_2(modifier)
    }
}
