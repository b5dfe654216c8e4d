/*
 * Shows the deletion warning and a danger-colored button; tapping it only calls onDeleteAccount,
 * so any confirmation and the deletion itself belong to the caller.
 */
package app.security.delete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.AppTheme

@Composable
fun AccountDeletionSection(onDeleteAccount: () -> Unit) {
    // The 16.dp padding matches the other security sections, such as BiometricSection and
    // PasswordSection.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(app.R.string.delete_account_description), color = AppTheme.colors.mutedForeground)
        TextButton(onDeleteAccount) { Text(stringResource(app.R.string.delete_account), color = AppTheme.colors.danger) }
    }
}
