/*
 * Builds the email section in a LazyColumn from UserDetailsApi.details. Rows come from
 * emailAddressItems, an error line and the add form appear on demand, and a close button ends the
 * list. Adding runs in its own view model, and a created address goes to onMenuSelected as a
 * verify request.
 */
package app.userprofile.email

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.collections.immutable.toImmutableList
import network.paginated.UserDetailsApi
import theme.AppTheme
import verify.VerifyBottomSheetMode

/** The user's email addresses; Verify on a row, or adding an address, hands that address on to be verified. */
@Composable
fun EmailAddressView(onDismissRequest: () -> Unit, onMenuSelected: (VerifyBottomSheetMode.Email) -> Unit) {
    val details by UserDetailsApi.details.collectAsState()
    // Holds the last error text a row reported; null hides the error line.
    var message by remember { mutableStateOf<String?>(null) }
    // Only ever set to true here, so once shown the add form stays open for as long as this
    // composable is kept.
    var adding by remember { mutableStateOf(false) }
    LazyColumn {
        emailAddressItems(details?.emailAddresses.orEmpty().toImmutableList(), { message = it }, { adding = true },
            { onMenuSelected(VerifyBottomSheetMode.Email(it)) })
        message?.let { item { Text(it, color = AppTheme.colors.danger) } }
        if (adding) item { addEmailAddress(onMenuSelected) }
        item { TextButton(onDismissRequest) { Text(stringResource(ui.R.string.close)) } }
    }
}

@Composable
private fun addEmailAddress(onAdded: (VerifyBottomSheetMode.Email) -> Unit) {
    // The "add" key keeps this form's instance apart from a default-keyed one of the same class.
    val model = viewModel<UserProfileEmailViewModel>(key = "add")
    val state by model.state.collectAsState()
    var address by remember { mutableStateOf("") }
    // Keyed on state, the effect runs again on each new state, and only a Success holding Created
    // forwards the address.
    LaunchedEffect(state) {
        ((state as? UserProfileEmailViewModel.State.Success)?.result as? EmailOperation.Created)?.let { onAdded(VerifyBottomSheetMode.Email(it.emailAddress)) }
    }
    OutlinedTextField(address, { address = it }, label = { Text(stringResource(ui.R.string.email_address)) })
    (state as? UserProfileEmailViewModel.State.Error)?.let { Text(it.message.orEmpty(), color = AppTheme.colors.danger) }
    TextButton({ model.addEmailAddress(address) }) { Text(stringResource(ui.R.string.add_email_address)) }
}
