/*
 * Shows the instructions, then one Text per backup code in list order, then Done, which only calls
 * onDismissRequest. An empty list leaves just the instructions and Done.
 */
package app.security.mfa

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import ui.AppTheme

/** The new backup codes with how to keep them, and Done. */
@Composable
fun BackupCodesView(backupCodes: ImmutableList<String>, onDismissRequest: () -> Unit) = Column {
    Text(stringResource(app.R.string.backup_codes_instructions), color = AppTheme.colors.foreground)
    backupCodes.forEach { Text(it, color = AppTheme.colors.foreground) }
    TextButton(onDismissRequest) { Text(stringResource(app.R.string.done)) }
}
