// Stands for androidx.compose.ui.graphics.Color (boxed): u = unbox, g = box, k = copy with defaults.
package b2

import androidx.compose.ui.graphics.Color as RealColor

class Color(private val value: Long) {
    fun u(): Long = value

    override fun equals(other: Any?): Boolean = other is Color && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object Statics {
        /** The color boxed, as a nullable Color parameter takes it. */
        @JvmStatic @JvmName("g") fun g(value: Long): RealColor? = RealColor(value.toULong())

        @JvmStatic fun k(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val color = RealColor(value.toULong())
            return color.copy(
                alpha = if (mask and 1 != 0) color.alpha else alpha,
                red = if (mask and 2 != 0) color.red else red,
                green = if (mask and 4 != 0) color.green else green,
                blue = if (mask and 8 != 0) color.blue else blue,
            ).value.toLong()
        }
    }
}
