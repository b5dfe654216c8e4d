// Stands for androidx.compose.material3.IconKt: d = Icon(Painter), also under its mangled name Icon.
@file:JvmName("IconKt")

package t1

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Draws a Material3 Icon from a painter, tinted with the local content colour unless a tint is
 * given. The modifier passes through T1.Modifier.unwrap before use.
 */
@Composable
@JvmName("d")
fun d(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(painter, contentDescription, T1.Modifier.unwrap(modifier), tint)

/**
 * Icon only forwards to d, so both names draw the same icon with the same defaults.
 */
@Composable
@JvmName("Icon")
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    d(painter, contentDescription, modifier, tint)
