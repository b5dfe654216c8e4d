// Stands for androidx.compose.ui.graphics.vector.ImageVector.
package ui.core.menu

import androidx.compose.ui.graphics.vector.ImageVector

class VectorImage(val real: ImageVector) {
    /**
     * Equality and hash follow the wrapped ImageVector, so two wrappers of equal images compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is VectorImage && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
