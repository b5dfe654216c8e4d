@file:JvmName("ProfileTheme")

package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The profile screens' theme wrapper ([profiletheme.provide]) as the passkey row names it. */
@Composable
fun container(modifier: Modifier? = null, content: @Composable () -> Unit) = profiletheme.provide(modifier, content)
