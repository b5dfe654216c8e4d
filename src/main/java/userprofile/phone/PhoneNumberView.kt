/*
 * Shows the user's phone numbers from the shared user details in a lazy column. Rows are always
 * verifiable, and the latest row error appears below them. Both a row's Verify action and the add
 * form pass the chosen number on as a phone verify mode; the add form opens in place when its
 * button is pressed.
 */
package userprofile.phone

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.toImmutableList
import network.paginated.UserDetailsApi
import theme.AppTheme
import verify.VerifyBottomSheetMode

/** The user's phone numbers; Verify on a row, or adding a number, hands that number on to be verified. */
@Composable
fun PhoneNumberView(onPhoneSelected: (VerifyBottomSheetMode.Phone) -> Unit, onDismissRequest: () -> Unit) {
    val details by UserDetailsApi.details.collectAsState()
    var message by remember { mutableStateOf<String?>(null) }
    var adding by remember { mutableStateOf(false) }
    LazyColumn {
        // Null details give an empty list, so only the title, add button and divider show.
        phoneNumberItems(details?.phoneNumbers.orEmpty().toImmutableList(), { message = it }, { adding = true },
            { onPhoneSelected(VerifyBottomSheetMode.Phone(it)) }, true)
        message?.let { item { Text(it, color = AppTheme.colors.danger) } }
        // The add form's result is cast to the phone mode. A form closed without a result just
        // clears the flag.
        if (adding) item { UserProfileAddPhoneView({ onPhoneSelected(it as VerifyBottomSheetMode.Phone) }, { adding = false }) }
        item { TextButton(onDismissRequest) { Text(stringResource(ui.R.string.close)) } }
    }
}
