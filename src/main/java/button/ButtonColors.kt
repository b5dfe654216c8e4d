/*
 * Turns a ButtonStyle and a pressed flag into concrete colours, text style and height, all read
 * from the current AppTheme.
 */
package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.sp
import theme.AppTheme

object ButtonColors {
    /**
     * The look of a style: Primary is filled with the primary colour, Secondary with the
     * background; a pressed button is drawn darker. Small buttons are lower, with smaller text.
     */
    @JvmStatic
    @Composable
    fun resolve(style: ButtonStyle, pressed: Boolean): ButtonAppearance {
        val colors = AppTheme.colors()
        val base = AppTheme.typography().button
        // An explicit container colour wins over the variant's colour; content colour follows the
        // same rule.
        val container = style.containerColor
            ?: if (style.variant == ButtonStyle.ButtonVariant.Primary) colors.primary else colors.background
        val content = style.contentColor
            ?: if (style.variant == ButtonStyle.ButtonVariant.Primary) colors.onPrimary else colors.foreground
        val small = style.size == ButtonStyle.ButtonSize.Small
        // A pressed button gets 16% black composited over its container, so a custom container
        // colour darkens too. Small gives height 32 and 12sp text on 16sp lines; Large keeps the
        // theme's button style at height 48.
        return ButtonAppearance(
            containerColor = if (pressed) Color.Black.copy(alpha = 0.16f).compositeOver(container) else container,
            contentColor = content,
            textStyle = if (small) base.copy(fontSize = 12.sp, lineHeight = 16.sp) else base,
            height = if (small) 32f else 48f,
        )
    }
}
