package app.security.passkey

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import network.paginated.UserDetailsApi
import ui.AppTheme

/** The user's passkeys by name; a failed read goes to [onError]. */
@Composable
fun PasskeySection(onError: (String?) -> Unit) {
    val details by UserDetailsApi.details.collectAsState()
    LaunchedEffect(Unit) {
        (UserDetailsApi.get() as? ApiResult.Failure)?.let { onError(errorMessage(it)) }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(app.R.string.passkeys), color = AppTheme.colors.foreground)
        details?.passkeys.orEmpty().forEach { Text(it.name, color = AppTheme.colors.mutedForeground) }
    }
}
