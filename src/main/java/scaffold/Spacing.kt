@file:JvmName("Spacing")

package scaffold

import androidx.compose.ui.unit.Dp
import ui.dimensions.Dimensions

/** The line between a profile page's rows. */
@get:JvmName("getDividerThickness")
val dividerThickness: Dp get() = Dimensions.dividerThickness

/** The padding at a profile page's left and right edges. */
@get:JvmName("getScaffoldSpacing")
val scaffoldSpacing: Dp get() = Dimensions.contentPadding
