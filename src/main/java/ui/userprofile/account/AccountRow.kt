/*
 * A plain row model and its view: the whole row is clickable, the title is body text and the
 * optional subtitle is a caption beneath it.
 */
package ui.userprofile.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A signed-in account as a row of the account page: its session id, a title and a subtitle. */
data class AccountRow(val id: String, val title: String, val subtitle: String? = null)

@Composable
fun accountRowView(row: AccountRow, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(row.title, color = AppTheme.colors.foreground, style = AppTheme.typography.body)
        // With no subtitle the row shows the title alone, still with 12dp above and below.
        row.subtitle?.let { Text(it, color = AppTheme.colors.mutedForeground, style = AppTheme.typography.caption) }
    }
}
