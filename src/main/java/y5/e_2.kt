// Stands for coil3.size.Scale.
package y5

import coil3.size.Scale

enum class e_2(val real: Scale) { FIT(Scale.FIT), FILL(Scale.FILL) }
