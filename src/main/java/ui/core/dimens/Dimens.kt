/*
 * Fixed dp sizes read by rows, menus and sheets; changing one moves every layout that uses it.
 */
package ui.core.dimens

import androidx.compose.ui.unit.dp

/** Sizes of the profile rows and sheets. */
val IconSize = 20.dp
val ProgressStrokeWidth = 2.dp
val SpacingSm = 8.dp
val SpacingMd = 12.dp
val SpacingLg = 16.dp
val badgeSpacing = 4.dp
val menuButtonSize = 40.dp
val rowStartPadding = 16.dp
val rowVerticalPadding = 8.dp
