/*
 * Two fixed sizes: a 1dp divider and 16dp content padding.
 */
package ui.dimensions

import androidx.compose.ui.unit.dp

object Dimensions {
    val dividerThickness = 1.dp
    val contentPadding = 16.dp
}
