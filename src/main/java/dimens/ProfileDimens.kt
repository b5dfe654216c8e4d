/*
 * Fixed Dp sizes; smallSpacing, at 8 dp, is twice tinySpacing and twice smallRadius.
 */
package dimens

import androidx.compose.ui.unit.dp

/** Sizes of the connected-account rows. */
val logoSize = 24.dp
val menuButtonSize = 40.dp
val rowStartPadding = 16.dp
val smallRadius = 4.dp
val smallSpacing = 8.dp
val tinySpacing = 4.dp
