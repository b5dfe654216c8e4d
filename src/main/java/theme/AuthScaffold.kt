package theme

import androidx.compose.runtime.Composable
import appearance.AuthAppearance

/** Puts an auth screen under the app theme with the given appearance. */
@Composable
fun AuthScaffold(appearance: AuthAppearance?, content: @Composable () -> Any?) = withTheme(appearance) { content() }
