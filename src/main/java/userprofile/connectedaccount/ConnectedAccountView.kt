/*
 * Lists the signed-in user's connected accounts from the shared user details, one row each, with a
 * close button. A row's failure is reported through onError and shown in red below the rows. Only
 * the latest message stays, and nothing here clears it. Missing details show no rows.
 */
package userprofile.connectedaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import network.paginated.UserDetailsApi
import theme.AppTheme

/** The user's connected accounts, each with its row menu. */
@Composable
fun ConnectedAccountView(onDismissRequest: () -> Unit) = Column {
    val details by UserDetailsApi.details.collectAsState()
    var message by remember { mutableStateOf<String?>(null) }
    details?.externalAccounts.orEmpty().forEach { UserProfileExternalAccountRow(it, onError = { error -> message = error }) }
    message?.let { Text(it, color = AppTheme.colors.danger) }
    TextButton(onDismissRequest) { Text(stringResource(ui.R.string.close)) }
}
