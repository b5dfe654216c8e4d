/*
 * Each getter reads AppTheme where it is called, so it must be used from composable code under the
 * theme.
 */
package profiletheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

/** The app theme ([AppTheme]) as the account page reads it: colours, border colours, text styles. */
object ClerkTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors

    /**
     * Border colours are the same AppColors object as colors.
     */
    val borderColors: AppColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = AppTheme.typography
}
