/*
 * Draws a row with a line on each side of a label. Both lines take weight 1, so once the label is
 * measured they split the rest of the row equally. For example, in a 300 dp row, a 24 dp label
 * with 8 dp padding on each side takes 40 dp and leaves 130 dp for each line.
 */
@file:JvmName("TextDivider")

package divider

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import dimens.Dimens
import theme.AppTheme

/** A line with a word in its middle ("or"), between two groups of choices. */
@Composable
fun show(text: String, modifier: Modifier = Modifier, style: TextStyle? = null) {
    val color = AppTheme.colors.border
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        HorizontalDivider(Modifier.weight(1f), thickness = Dimens.borderWidth().dp, color = color)
        // The label gets Dimens.spacing padding on each side, and without a style it uses the
        // theme's caption style.
        Text(
            text, Modifier.padding(horizontal = Dimens.spacing().dp),
            color = AppTheme.colors.mutedForeground, style = style ?: AppTheme.typography.caption,
        )
        HorizontalDivider(Modifier.weight(1f), thickness = Dimens.borderWidth().dp, color = color)
    }
}
