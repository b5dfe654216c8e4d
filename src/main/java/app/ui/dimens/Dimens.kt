/*
 * Fixed sizes shared by screens: a 1 dp divider line and 16 dp sheet corners.
 */
package app.ui.dimens

import androidx.compose.ui.unit.dp

val dividerThickness = 1.dp
val sheetCornerRadius = 16.dp
