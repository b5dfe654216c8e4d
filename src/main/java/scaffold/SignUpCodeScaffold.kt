package scaffold

import androidx.compose.runtime.Composable
import theme.ClerkStyle
import theme.withTheme

/** Puts the verification-code screen under the app theme with the given options. */
@Composable
fun SignUpCodeScaffold(style: ClerkStyle? = null, content: @Composable () -> Unit) = withTheme(style, content)
