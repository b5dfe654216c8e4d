// Stands for androidx.compose.ui.graphics.Shape.
package Y0

import androidx.compose.ui.graphics.Shape

/**
 * Any implementation is a Compose Shape, usable wherever one is expected.
 */
interface j_2 : Shape
