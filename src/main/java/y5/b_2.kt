// Stands for coil3.size.DimensionKt: a = Dimension(px), as its pixel count.
package y5

/**
 * a() returns the pixel count unchanged, without building any Dimension object.
 */
object b_2 {
    @JvmStatic fun a(px: Int): Int = px
}
