// Stands for androidx.compose.ui.graphics.Shape.
package shapes

import androidx.compose.ui.graphics.Shape

/**
 * Adds no members to Shape; any ShapeSpec serves wherever a Shape does.
 */
interface ShapeSpec : Shape
