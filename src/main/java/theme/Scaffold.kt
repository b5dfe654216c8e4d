@file:JvmName("Scaffold")

package theme

import androidx.compose.runtime.Composable
import config.ServerConfig

/** Puts a sign-in screen of the given SDK under the app theme. */
@Composable
fun provide(config: ServerConfig?, content: @Composable () -> Any?) = withTheme(null) { content() }
