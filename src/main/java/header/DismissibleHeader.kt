/*
 * Lays out a full-width row with the title taking the free width and the close button at its end.
 * The close button is also available on its own.
 */
package header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resourceids.R
import theme.AppTheme

/** A sheet's header: its title, and a close button that calls [onDismiss]. */
@Composable
fun DismissibleHeader(title: String, onDismiss: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the title fill the width left after the button, which keeps the button
        // at the row's end.
        Text(title, Modifier.weight(1f), color = AppTheme.colors.foreground, style = AppTheme.typography.title)
        CloseButton(onDismiss)
    }
}

/** The close (X) button of a header. */
@Composable
fun CloseButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The close string is the icon's content description for accessibility services.
        Icon(Icons.Filled.Close, stringResource(R.string.close), tint = AppTheme.colors.iconTint)
    }
}
