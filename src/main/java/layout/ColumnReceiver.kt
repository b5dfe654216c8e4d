// Stands for androidx.compose.foundation.layout.ColumnScope; it is a ColumnScope itself.
package layout

import androidx.compose.foundation.layout.ColumnScope

class ColumnReceiver(private val real: ColumnScope) : ColumnScope by real {
    /**
     * Two wrappers of the same scope compare equal, and hashCode follows real so they also hash
     * alike.
     */
    override fun equals(other: Any?): Boolean = other is ColumnReceiver && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
