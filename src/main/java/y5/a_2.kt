// Stands for coil3.size.Dimension (boxed): b_2.a = Undefined, a_3.a = Pixels.
package y5

import coil3.size.Dimension

/**
 * Holds a Dimension in real; the nested objects give one shared undefined instance and build a new
 * pixel instance per call.
 */
class a_2 internal constructor(val real: Dimension) {
    object b_2 {
        @JvmField val a = a_2(Dimension.Undefined)
    }

    object a_3 {
        @JvmStatic fun a(px: Int): a_2 = a_2(Dimension.Pixels(px))
    }
}
