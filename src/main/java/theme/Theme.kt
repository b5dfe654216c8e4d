/*
 * Forwards colour and typography reads to AppTheme; both are read-only composables, so they are
 * called during composition.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The app theme ([AppTheme]) as the email section names it. */
object Theme {
    @Composable @ReadOnlyComposable
    fun colors(): AppColors = AppTheme.colors()

    @Composable @ReadOnlyComposable
    fun typography(): AppTypography = AppTheme.typography()
}
