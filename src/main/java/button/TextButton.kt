/*
 * A Material 3 text button whose text and optional icon share one colour: the given colour or the
 * theme's primary, at half alpha when disabled. The text uses the theme's button style unless one
 * is given.
 */
package button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import dimens.Dimens
import theme.AppTheme

/** A text-only button in the primary colour (or the given one), with an optional leading icon; half faded when disabled. */
@Composable
@JvmName("TextButton")
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    icon: Int? = null,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    contentPadding: PaddingValues? = null,
    onClick: () -> Unit,
) {
    // takeOrElse treats Color.Unspecified as absent, so the default colour argument picks the
    // primary. When disabled, a given colour's own alpha is replaced by 0.5, not scaled.
    val content = color.takeOrElse { AppTheme.colors.primary }.let { if (enabled) it else it.copy(alpha = 0.5f) }
    androidx.compose.material3.TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding,
    ) {
        // The icon has no content description and is sized from Dimens.iconSize in dp.
        if (icon != null) Icon(painterResource(icon), null, Modifier.size(Dimens.iconSize().dp), tint = content)
        androidx.compose.material3.Text(text, color = content, style = style ?: AppTheme.typography.button)
    }
}
