package themeprovider

import androidx.compose.runtime.Composable
import theme.ThemeConfig
import theme.withTheme

/** Puts a sign-up screen under the app theme with the given options. */
@Composable
fun ThemeProvider(config: ThemeConfig?, content: @Composable () -> Unit) = withTheme(config, content)
