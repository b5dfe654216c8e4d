// Stands for coil3.size.SizeResolver: q = ORIGINAL.
package y5

import coil3.size.SizeResolver

interface h_2 : SizeResolver {
    companion object {
        @JvmField val q: h_2 = object : h_2, SizeResolver by SizeResolver.ORIGINAL {}
    }
}
