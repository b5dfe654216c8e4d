@file:JvmName("ThemeWrapper")

package theming

import androidx.compose.runtime.Composable
import theme.AuthTheme
import theme.withTheme

/** Puts a screen under the app theme. */
@Composable
fun wrap(theme: AuthTheme?, content: @Composable () -> Any?) = withTheme(null) { content() }
