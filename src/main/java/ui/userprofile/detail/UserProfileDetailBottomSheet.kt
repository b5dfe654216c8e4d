/*
 * Shows one modal bottom sheet whose body is chosen by a BottomSheetType and links list,
 * verification and backup code screens through caller callbacks. showDetailSheet owns the sheet
 * state and a coroutine scope, and gives the content a dismiss that first animates the sheet away.
 * bottomSheetContent picks the view for the type. List views build a verify type from the tapped
 * item and pass it to onVerify. Verify views pass loaded codes through dispatchList, and this file
 * never changes the shown type itself.
 */
package ui.userprofile.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.security.mfa.BackupCodesView
import app.userprofile.email.EmailAddressView
import emailaddress.EmailAddress
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import phonenumber.PhoneNumber
import theme.AppTheme
import userprofile.connectedaccount.ConnectedAccountView
import userprofile.phone.PhoneNumberView
import verify.VerificationMode
import verify.VerifyView

// ========================
// Bottom Sheet Presentable
// ========================

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDetailSheet(
    bottomSheetType: BottomSheetType,
    onDismissRequest: () -> Unit,
    onVerify: (BottomSheetType) -> Unit,
    onShowBackupCodes: (List<String>) -> Unit,
) {
    // skipPartiallyExpanded = true lets the sheet open only at full height, so hide() moves
    // straight to hidden with no half-open step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is remembered across recompositions, so every content dismissal launches its hide
    // on the same scope, which lives as long as this composable.
    val coroutineScope = rememberCoroutineScope()

    // Scrim taps, drag-down and back presses are handled by the sheet itself and reach the
    // caller's onDismissRequest unchanged.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        scrimColor = AppTheme.colors.shadow.copy(alpha = 0.5f),
        containerColor = AppTheme.colors.background,
    ) {
        // Only closes started from inside the views go through dismissAndRun, so the caller learns
        // of them after the hide animation has run.
        bottomSheetContent(
            bottomSheetType = bottomSheetType,
            onDismissRequest = {
                coroutineScope.dismissAndRun(
                    sheetState = sheetState,
                    onDismissRequest = onDismissRequest,
                )
            },
            onVerify = onVerify,
            onShowBackupCodes = onShowBackupCodes,
        )
    }
}

// Hides the sheet and calls onDismissRequest once the hide job completes, also when it was cancelled.
@OptIn(ExperimentalMaterial3Api::class)
private fun CoroutineScope.dismissAndRun(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
) {
    launch {
        // hide() suspends until the sheet has animated out, and the completion handler below runs
        // only after that.
        sheetState.hide()
    }.invokeOnCompletion {
        onDismissRequest()
    }
}

@Composable
private fun bottomSheetContent(
    bottomSheetType: BottomSheetType,
    onDismissRequest: () -> Unit,
    onVerify: (BottomSheetType) -> Unit,
    onShowBackupCodes: (List<String>) -> Unit,
) {
    // run makes the fields of the matched subtype (emailAddress, phoneNumber, codes) readable
    // without a qualifier once `is` smart-casts the receiver.
    bottomSheetType.run {
        // The three list sheets pass onVerify to open a verify sheet. The verify sheets get
        // onShowBackupCodes, so a loaded list opens the backup codes flow.
        // Codes are converted to an ImmutableList so Compose can treat the parameter as stable.
        when (this) {
            // The three types without a payload are matched by equality. The payload types need
            // `is`, because each instance carries its own value.
            BottomSheetType.ExternalAccountType -> externalAccountSheet(
                onDismissRequest = onDismissRequest,
            )

            BottomSheetType.PhoneNumberType -> phoneNumberSheet(
                onDismissRequest = onDismissRequest,
                onVerify = onVerify,
            )

            BottomSheetType.EmailAddressType -> emailAddressSheet(
                onDismissRequest = onDismissRequest,
                onVerify = onVerify,
            )

            is BottomSheetType.VerifyEmailType -> verifyEmailSheet(
                emailAddress = emailAddress,
                onDismissRequest = onDismissRequest,
                onShowBackupCodes = onShowBackupCodes,
            )

            is BottomSheetType.VerifyPhoneType -> verifyPhoneSheet(
                phoneNumber = phoneNumber,
                onDismissRequest = onDismissRequest,
                onShowBackupCodes = onShowBackupCodes,
            )

            is BottomSheetType.BackupCodesType -> backupCodesSheet(
                backupCodes = codes.toImmutableList(),
                onDismissRequest = onDismissRequest,
            )
        }
    }
}

@Composable
private fun externalAccountSheet(
    onDismissRequest: () -> Unit,
) {
    ConnectedAccountView(
        onDismissRequest = onDismissRequest
    )
}

@Composable
private fun phoneNumberSheet(
    onDismissRequest: () -> Unit,
    onVerify: (BottomSheetType) -> Unit,
) {
    // The tapped item's phoneNumber is wrapped in a VerifyPhoneType and handed to the caller. This
    // sheet stays as it is until the caller changes it.
    PhoneNumberView(
        onPhoneSelected = {
            onVerify(BottomSheetType.VerifyPhoneType(it.phoneNumber))
        },
        onDismissRequest = onDismissRequest,
    )
}

@Composable
private fun emailAddressSheet(
    onDismissRequest: () -> Unit,
    onVerify: (BottomSheetType) -> Unit,
) {
    // Picking an email works like picking a phone number: the item's emailAddress becomes a
    // VerifyEmailType that goes to onVerify.
    EmailAddressView(
        onDismissRequest = onDismissRequest,
        onMenuSelected = {
            onVerify(BottomSheetType.VerifyEmailType(it.emailAddress))
        }
    )
}

@Composable
private fun verifyEmailSheet(
    emailAddress: EmailAddress,
    onDismissRequest: () -> Unit,
    onShowBackupCodes: (List<String>) -> Unit,
) {
    // With the Email mode the view verifies this address. An unrecoverable error closes the sheet
    // with no codes.
    VerifyView(
        mode = VerificationMode.Email(emailAddress),
        onLoaded = { codes ->
            dispatchList(codes, onDismissRequest, onShowBackupCodes)
        },
        onUnrecoverableError = onDismissRequest,
    )
}

@Composable
private fun verifyPhoneSheet(
    phoneNumber: PhoneNumber,
    onDismissRequest: () -> Unit,
    onShowBackupCodes: (List<String>) -> Unit,
) {
    // This mirrors verifyEmailSheet with the Phone mode. Both share dispatchList, so a null result
    // or a list is handled the same way.
    VerifyView(
        mode = VerificationMode.Phone(phoneNumber),
        onLoaded = { codes ->
            dispatchList(codes, onDismissRequest, onShowBackupCodes)
        },
        onUnrecoverableError = onDismissRequest,
    )
}

// A missing list dismisses the sheet; otherwise the whole list is handed on.
private fun dispatchList(
    codes: List<String>?,
    onDismissRequest: () -> Unit,
    onShowBackupCodes: (List<String>) -> Unit,
) {
    // Only null closes the sheet. An empty list still reaches onShowBackupCodes.
    if (codes == null) {
        // Called from a verify view, this is the wrapped dismiss, so the sheet animates out before
        // the caller hears of it.
        onDismissRequest()
        return
    }

    // For example, a list of two codes passes to the caller unchanged. It becomes an ImmutableList
    // only when a BackupCodesType sheet is later shown.
    onShowBackupCodes(codes)
}

@Composable
private fun backupCodesSheet(
    backupCodes: ImmutableList<String>,
    onDismissRequest: () -> Unit,
) {
    // This view gets only a dismiss callback and no onVerify or onShowBackupCodes, so the flow
    // ends at this sheet.
    BackupCodesView(
        backupCodes = backupCodes,
        onDismissRequest = onDismissRequest,
    )
}
