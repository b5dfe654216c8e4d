/*
 * Forwards to AppTheme's getters, so it returns the same values and shows only the light defaults
 * outside withTheme.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The app theme as the auth screens read it; also the theme a screen may be handed. */
object AuthTheme {
    @Composable @ReadOnlyComposable
    fun colors(): AppColors = AppTheme.colors

    @Composable @ReadOnlyComposable
    fun computedColors(): AppColors = AppTheme.computedColors

    @Composable @ReadOnlyComposable
    fun typography(): AppTypography = AppTheme.typography
}
