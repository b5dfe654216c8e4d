/*
 * Manage account screen: menu rows open the detail sheet for email addresses, phone numbers or
 * connected accounts, and a fourth row hands off to onCreateOrganization. The sheet shown is held
 * in local state, with null meaning none; the sheet itself can swap to another type, close, or
 * pass up backup codes.
 */
package userprofile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import network.paginated.UserDetailsApi
import ui.userprofile.account.MenuItem
import ui.userprofile.detail.BottomSheetType
import ui.userprofile.detail.showDetailSheet
import userprofile.destination.BackupCodeView
import userprofile.destination.LocalUserProfileNavigator

/**
 * Manage account: email addresses, phone numbers and connected accounts, each opening the detail
 * sheet, and [onCreateOrganization].
 */
@Composable
fun UserProfileDetailView(onCreateOrganization: () -> Unit) {
    val navigator = LocalUserProfileNavigator.current
    var sheet by remember { mutableStateOf<BottomSheetType?>(null) }
    var message by remember { mutableStateOf<String?>(null) }
    // Runs once when the screen enters composition; only a failed fetch is kept, as the message
    // the scaffold shows, and a success changes nothing here.
    LaunchedEffect(Unit) { (UserDetailsApi.get() as? ApiResult.Failure)?.let { message = errorMessage(it) } }
    scaffold.clerkThemedProfileScaffold(title = stringResource(R.string.manage_account), errorMessage = message, hasBackButton = true, onBackPressed = navigator::back) {
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            MenuItem(R.drawable.ic_coin_email, stringResource(R.string.email_section_title)) { sheet = BottomSheetType.EmailAddressType }
            MenuItem(R.drawable.ic_coin_sms, stringResource(R.string.phone_numbers)) { sheet = BottomSheetType.PhoneNumberType }
            MenuItem(R.drawable.ic_custom_provider, stringResource(R.string.connected_accounts)) { sheet = BottomSheetType.ExternalAccountType }
            MenuItem(R.drawable.ic_add, stringResource(R.string.create_organization), onClick = onCreateOrganization)
        }
    }
    sheet?.let {
        // The three callbacks close the sheet, replace it (say, the email list with
        // VerifyEmailType), or receive backup codes.
        showDetailSheet(it, { sheet = null }, { next -> sheet = next }) { codes ->
            sheet = null
            // The sheet is cleared just before this, so it does not stay open over the backup
            // codes page.
            navigator.navigate(BackupCodeView(codes = codes))
        }
    }
}
