package ui.theme

import androidx.compose.runtime.Composable
import theme.withTheme

/** The app theme ([theme.AppTheme]) under this package's name. */
typealias AppTheme = theme.AppTheme

/** Puts content under the app theme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = withTheme(null, content)

/** Puts content under the app theme. */
@Composable
fun AppMaterialTheme(content: @Composable () -> Unit) = withTheme(null, content)
