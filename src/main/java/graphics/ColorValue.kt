// Stands for androidx.compose.ui.graphics.Color (boxed): packed = its value.
package graphics

/**
 * Boxes a packed colour; two boxes are equal when their Long values match.
 */
class ColorValue(private val value: Long) {
    fun packed(): Long = value

    override fun equals(other: Any?): Boolean = other is ColorValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        /** box = wrap a packed colour. */
        @JvmStatic fun box(value: Long): ColorValue = ColorValue(value)
    }
}
