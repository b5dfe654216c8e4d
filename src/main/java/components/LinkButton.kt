package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import button.TextButton

/** The text button ([TextButton]) as the passkey screens call it. */
@Composable
@JvmName("linkButton")
fun linkButton(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    icon: Int? = null,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    contentPadding: PaddingValues? = null,
    onClick: () -> Unit,
) = TextButton(text, modifier, style, icon, enabled, color, contentPadding, onClick)
