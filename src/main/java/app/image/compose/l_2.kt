// Stands for coil3.compose.ConstraintsSizeResolver (the real resolver behind it; also the node's PainterTarget).
package app.image.compose

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.unit.Constraints
import coil3.compose.ConstraintsSizeResolver
import coil3.size.SizeResolver
import y5.h_2

class l_2 private constructor(private val real: ConstraintsSizeResolver) : h_2, SizeResolver by real, LayoutModifier by real {
    constructor() : this(ConstraintsSizeResolver())

    fun setConstraints(constraints: Constraints) = real.setConstraints(constraints)
}
