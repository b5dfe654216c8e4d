// Stands for androidx.compose.foundation.layout.PaddingValues; it is a PaddingValues itself.
package layout

import androidx.compose.foundation.layout.PaddingValues

class PaddingSpec(val real: PaddingValues) : PaddingValues by real {
    /**
     * Specs wrapping equal PaddingValues compare equal, and hashCode follows real so equal specs
     * hash alike.
     */
    override fun equals(other: Any?): Boolean = other is PaddingSpec && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
