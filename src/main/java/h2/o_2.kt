// Stands for androidx.compose.ui.graphics.vector.VectorKt: a = DefaultFillType, as the int h2.d_2.a_2.d reads back.
package h2

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

object o_2 {
    /**
     * Returns 1 only when DefaultFillType is EvenOdd and 0 otherwise, so of(a()) gives back
     * DefaultFillType for both fill types.
     */
    @JvmStatic fun a(): Int = if (DefaultFillType == PathFillType.EvenOdd) 1 else 0

    /** The real fill type of an int from [a]: 0 NonZero, 1 EvenOdd. */
    fun of(value: Int): PathFillType = if (value == 1) PathFillType.EvenOdd else PathFillType.NonZero
}
