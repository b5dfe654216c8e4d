/*
 * Renders one session as a row of device, location and last-active time, with a sign-out menu for
 * every session but the current one. Choosing sign out revokes the session on the server: success
 * hides the row through remembered state, and failure sends the message to onError. The file-level
 * JvmName fixes the Java class name for this file's functions as DeviceRowKt.
 */
@file:JvmName("DeviceRowKt")

package app.session

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import auth.token.SessionChecks
import auth.token.Organization
import java.text.DateFormat
import java.util.Date
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import network.paginated.UserSessionsApi
import ui.AppTheme
import ui.core.menu.ItemMoreMenu
import ui.core.menu.MoreMenuItem

/**
 * One device the user is signed in on: its device and browser, where and when it was last active.
 * Another device can be signed out from its menu; [onError] gets the server's message when that fails.
 */
@Composable
fun DeviceRow(onError: (String) -> Unit, session: Organization, modifier: Modifier = Modifier) {
    // Keyed on session.id, so a row reused for another session starts visible again.
    var signedOut by remember(session.id) { mutableStateOf(false) }
    // The early return hides the row without telling the caller, so the parent's list still holds
    // the revoked session.
    if (signedOut) return
    val scope = rememberCoroutineScope()
    val activity = session.activity
    val current = SessionChecks.isCurrent(session)
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // listOfNotNull drops missing parts; for example, a device type with no browser shows
            // alone, and all null gives an empty line.
            val device = listOfNotNull(activity?.deviceType, activity?.browserName).joinToString(" · ")
            Text(if (current) "$device (${stringResource(app.R.string.this_device)})" else device, color = AppTheme.colors.foreground)
            val place = listOfNotNull(activity?.ipAddress, activity?.city, activity?.country).joinToString(", ")
            Text(place, color = AppTheme.colors.mutedForeground)
            // lastActiveAt is taken as epoch milliseconds and formatted in the default locale and
            // time zone.
            Text(DateFormat.getDateTimeInstance().format(Date(session.lastActiveAt)), color = AppTheme.colors.mutedForeground)
        }
        // The current device gets no menu, so it can't be signed out from here.
        if (!current) {
            ItemMoreMenu(persistentListOf(MoreMenuItem(SignOutOption.SignOut, stringResource(app.R.string.sign_out), isDestructive = true)), {
                scope.launch {
                    when (val result = UserSessionsApi.revoke(session.id)) {
                        is ApiResult.Success -> signedOut = true
                        is ApiResult.Failure -> onError(errorMessage(result))
                    }
                }
            })
        }
    }
}
