package app.scaffold

import androidx.compose.runtime.Composable
import app.theme.AuthTheme
import theme.withTheme

/** Puts a sign-up screen under the app theme with the given options. */
@Composable
fun AuthScaffold(theme: AuthTheme? = null, content: @Composable () -> Unit) = withTheme(theme, content)
