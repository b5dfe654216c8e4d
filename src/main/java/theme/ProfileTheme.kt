@file:JvmName("ProfileTheme")

package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The profile screens' theme wrapper ([W7.provide]) as the passkey row names it. */
@Composable
fun container(modifier: Modifier? = null, content: @Composable () -> Unit) = W7.provide(modifier, content)
