// Stands for coil3.size.Size.
package y5

import coil3.size.Size

/**
 * Builds the Size once, at construction, from the Dimensions held by two a_2 wrappers.
 */
class f_2(width: a_2, height: a_2) {
    val real = Size(width.real, height.real)
}
