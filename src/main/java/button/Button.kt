/*
 * Resolves a standard button's style and icons from the separately given style and the config,
 * then forwards every argument to ClerkButtonKt.clerkButton with the current composer. It also
 * passes a bit set that marks which optional arguments were left out.
 */
package button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import theme.ThemeOptions

/**
 * The standard button (ClerkButtonKt.clerkButton): a style given on its own wins over the
 * config's; the config's icons are shown beside the text.
 */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    contentPadding: PaddingValues? = null,
    style: ButtonStyle? = null,
    config: ButtonConfig? = null,
    options: ThemeOptions? = null,
) {
    val resolvedStyle = style ?: config?.style
    val icons = config?.icons
    // One bit for each absent argument: 32 for padding, 64 for style, 128 for icons, 256 for
    // options. A button given only text and onClick sends 480.
    val defaults = (if (contentPadding == null) 32 else 0) or (if (resolvedStyle == null) 64 else 0) or
        (if (icons == null) 128 else 0) or (if (options == null) 256 else 0)
    ClerkButtonKt.clerkButton(
        text, onClick, T1.Modifier.of(modifier), enabled, isLoading, contentPadding, resolvedStyle, icons, options,
        z1.Composer.of(currentComposer), 0, defaults,
    )
}
