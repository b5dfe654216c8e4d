package button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ThemeOptions

/** The standard button ([Button]) as the password screens call it. */
@Composable
fun authButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    contentPadding: PaddingValues? = null,
    style: ButtonStyle? = null,
    config: ButtonConfig? = null,
    options: ThemeOptions? = null,
) = Button(text, onClick, modifier, enabled, isLoading, contentPadding, style, config, options)
