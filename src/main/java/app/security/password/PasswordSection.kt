/*
 * Picks between setting and changing a password from the passwordEnabled flag of the session's
 * user, collected from ServerConfig.organization on the main dispatcher. The same flag chooses
 * both the label and the PasswordAction handed to the caller, so they always agree.
 */
package app.security.password

import kotlinx.coroutines.Dispatchers
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import config.ServerConfig
import ui.AppTheme

/** Add a first password, or replace the one the user has, as the security screen names it. */
typealias PasswordAction = password.PasswordAction

/** The password row: set one when the user has none, otherwise change it. */
@Composable
fun PasswordSection(onPasswordAction: (PasswordAction) -> Unit) {
    val session by ServerConfig.organization.collectAsState(context = Dispatchers.Main)
    // A missing session, user or flag counts as no password: null == true is false, so the row
    // offers Add.
    val hasPassword = session?.user?.passwordEnabled == true
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(app.R.string.password), color = AppTheme.colors.foreground)
        TextButton({ onPasswordAction(if (hasPassword) PasswordAction.Reset else PasswordAction.Add) }) {
            Text(stringResource(if (hasPassword) app.R.string.change_password else app.R.string.set_password))
        }
    }
}
