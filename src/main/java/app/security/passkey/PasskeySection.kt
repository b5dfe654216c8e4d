/*
 * Lists the passkeys from UserDetailsApi's shared details and refreshes them once when the section
 * enters composition. A failed refresh reaches onError with the server's message; a success is not
 * handled here, as the list follows whatever the details flow emits. Each row's rename action
 * navigates to RenamePasskeyView with the passkey's id and current name.
 */
package app.security.passkey

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import network.paginated.UserDetailsApi
import ui.AppTheme
import userprofile.destination.LocalUserProfileNavigator
import userprofile.destination.RenamePasskeyView
import userprofile.passkey.PasskeyRowKt

/** The user's passkeys, each row renaming (on its own screen) or removing it; a failed read goes to [onError]. */
@Composable
fun PasskeySection(onError: (String?) -> Unit) {
    val details by UserDetailsApi.details.collectAsState()
    val navigator = LocalUserProfileNavigator.current
    LaunchedEffect(Unit) {
        (UserDetailsApi.get() as? ApiResult.Failure)?.let { onError(errorMessage(it)) }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(app.R.string.passkeys), color = AppTheme.colors.foreground)
        // While details are null, only the heading shows.
        details?.passkeys.orEmpty().forEach { passkey ->
            PasskeyRowKt.passkeyRow(passkey, { navigator.navigate(RenamePasskeyView(passkey.id, passkey.name)) }, null, null, z1.r_2.of(currentComposer), 0, 12)
        }
    }
}
