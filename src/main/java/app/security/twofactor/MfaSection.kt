/*
 * Summarises the user's second factors from MfaApi's shared mfa state: one line per phone number,
 * then authenticator and backup-code lines only when their flags are set. It recomposes whenever
 * that state changes, and the add button only calls onChooseMfa, leaving the choice to the caller.
 */
package app.security.twofactor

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
import network.paginated.MfaApi
import ui.AppTheme

/** The second factors the user has, and a button to add one. */
@Composable
fun MfaSection(onChooseMfa: () -> Unit) {
    val mfa by MfaApi.mfa.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(app.R.string.two_step_verification), color = AppTheme.colors.foreground)
        // For example, two numbers give two lines, each with the SMS label, a colon and the
        // number.
        mfa.phoneNumbers.forEach { Text("${stringResource(app.R.string.sms_code)}: $it", color = AppTheme.colors.mutedForeground) }
        if (mfa.totpEnabled) Text(stringResource(app.R.string.authenticator_app), color = AppTheme.colors.mutedForeground)
        if (mfa.backupCodeEnabled) Text(stringResource(app.R.string.backup_codes), color = AppTheme.colors.mutedForeground)
        TextButton(onChooseMfa) { Text(stringResource(app.R.string.add_two_step_verification)) }
    }
}
