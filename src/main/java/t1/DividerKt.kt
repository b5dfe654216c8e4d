// Stands for androidx.compose.material3.DividerKt: e = HorizontalDivider(modifier, thickness, color).
@file:JvmName("DividerKt")

package t1

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Draws a Material3 horizontal divider. A null modifier becomes the empty Modifier, and thickness
 * and colour come from DividerDefaults, so e() alone draws the standard line.
 */
@Composable
@JvmName("e")
fun e(modifier: Modifier? = null, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) =
    HorizontalDivider(modifier ?: Modifier, thickness, color)
