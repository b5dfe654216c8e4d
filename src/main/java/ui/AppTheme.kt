/*
 * Getters that read theme.AppTheme's colours and typography afresh on each access; being
 * composable, they can only be read during composition.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors
import theme.AppTypography

/** The app theme ([theme.AppTheme]) as the devices section names it. */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = theme.AppTheme.colors

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = theme.AppTheme.typography
}
