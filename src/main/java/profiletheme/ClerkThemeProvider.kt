@file:JvmName("ClerkThemeProvider")

package profiletheme

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.withTheme

/** Puts a profile screen under the app theme, inside the given modifier. */
@Composable
fun provide(modifier: Modifier? = null, content: @Composable () -> Unit) =
    withTheme(null) { Box(modifier ?: Modifier) { content() } }
