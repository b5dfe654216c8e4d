/*
 * Turns each MfaAction into a sheet body, and each user step into a server request or a callback
 * that moves the sheet on. Requests run through the local request helper: failures go to onError
 * as messages, and successes continue with the unwrapped value. Adding a phone factor, creating
 * backup codes or verifying a code ends in showCodes, which opens the backup-codes step or closes
 * the sheet.
 */
package app.security.mfa

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import account.requestReset
import addmfa.ViewType
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import app.security.verification.Verification.Status
import client.SessionRecord
import config.ServerConfig
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import network.paginated.MfaApi
import network.paginated.UserDetailsApi
import password.PasswordAction
import ui.AppTheme
import ui.userprofile.account.deleteAccountConfirmationView
import user.User
import userprofile.phone.UserProfileAddPhoneView
import verify.VerifyBottomSheetMode

/** The body of the security sheet for one [action]; each step moves on through [callbacks]. */
@Composable
fun MfaSheetContent(action: MfaAction, callbacks: BottomSheetCallbacks) {
    // Bound to this composition, so requests still running are cancelled when the sheet leaves.
    val scope = rememberCoroutineScope()
    // Runs a request; a failure shows its message, a success goes on.
    fun <T> request(call: suspend () -> ApiResult<T>, then: (T) -> Unit) {
        // Each call launches its own coroutine and returns at once, so then runs later, after the
        // click handler has finished.
        scope.launch {
            when (val result = call()) {
                is ApiResult.Success -> then(result.value)
                is ApiResult.Failure -> callbacks.onError.invoke(errorMessage(result))
            }
        }
    }
    // New backup codes are shown; with none, the sheet closes.
    val showCodes = { codes: List<String>, type: MfaType ->
        if (codes.isEmpty()) callbacks.onDismiss.invoke() else callbacks.onNavigateToBackupCodes.invoke(codes, type)
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        when (action) {
            is MfaAction.ChooseMfa -> ViewType.entries.forEach { type ->
                TextButton({ callbacks.onClickMfaType.invoke(type) }) { Text(stringResource(type.label())) }
            }
            is MfaAction.AddMfa -> when (action.viewType) {
                // Only numbers whose verification state is VERIFIED are listed; a null
                // verification also fails the check. Tapping one calls reservePhone and passes the
                // returned codes to showCodes.
                ViewType.PhoneCode -> {
                    val details by UserDetailsApi.details.collectAsState()
                    // The result of get is not checked, so a failed read shows no error from this
                    // branch.
                    LaunchedEffect(Unit) { UserDetailsApi.get() }
                    // Until details arrive, orEmpty yields no rows, so only the add-phone button
                    // shows.
                    details?.phoneNumbers.orEmpty().filter { it.verification?.state == Status.VERIFIED }.forEach { phone ->
                        TextButton({ request({ MfaApi.reservePhone(phone.id) }) { showCodes(it.codes, MfaType.PhoneCode) } }) { Text(phone.phoneNumber) }
                    }
                    TextButton({ callbacks.onAddPhoneNumber.invoke() }) { Text(stringResource(app.R.string.add_phone_number_label)) }
                }
                ViewType.AuthenticatorApp -> {
                    // Null until createTotp succeeds; remembered so the secret survives
                    // recomposition.
                    var totp by remember { mutableStateOf<MfaApi.Totp?>(null) }
                    // Keyed on Unit, so one secret is created per entry into this branch, not per
                    // recomposition.
                    LaunchedEffect(Unit) { request({ MfaApi.createTotp() }) { totp = it } }
                    Text(stringResource(app.R.string.totp_instructions), color = AppTheme.colors.foreground)
                    totp?.let { Text(it.secret, color = AppTheme.colors.foreground) }
                    // Disabled until a secret exists; the code itself is checked later under the
                    // Verify action in Totp mode.
                    TextButton({ callbacks.onVerify.invoke(VerifyBottomSheetMode.Totp) }, enabled = totp != null) { Text(stringResource(app.R.string.continue_label)) }
                }
                // Requests codes as soon as this branch shows and draws nothing, so the column
                // stays empty until showCodes navigates or closes, or a failure is reported.
                ViewType.BackupCodes -> LaunchedEffect(Unit) { request({ MfaApi.createBackupCodes() }) { showCodes(it.codes, MfaType.BackupCodes) } }
            }
            is MfaAction.AddPhoneNumber -> UserProfileAddPhoneView({ callbacks.onVerify.invoke(it) }, { callbacks.onDismiss.invoke() })
            is MfaAction.BackupCodes -> BackupCodesView(action.codes.map { it.toString() }.toImmutableList()) { callbacks.onDismiss.invoke() }
            is MfaAction.Verify -> {
                var code by remember { mutableStateOf("") }
                // A phone number is sent its code first, as the Manage-account path does.
                (action.mode as? VerifyBottomSheetMode.Phone)?.let { mode ->
                    LaunchedEffect(mode) { request({ UserDetailsApi.prepareVerification("phone_numbers", mode.phoneNumber.id) }) {} }
                }
                OutlinedTextField(code, { code = it }, label = { Text(stringResource(app.R.string.verification_code)) })
                // Phone mode checks the code against the number and reserves the number only if
                // that succeeds; every other mode is sent as a TOTP code.
                TextButton({
                    when (val mode = action.mode) {
                        is VerifyBottomSheetMode.Phone -> request({ UserDetailsApi.attemptVerification("phone_numbers", mode.phoneNumber.id, code) }) {
                            // For example, an empty codes list just closes the sheet, while three
                            // codes open the backup step tagged PhoneCode.
                            request({ MfaApi.reservePhone(mode.phoneNumber.id) }) { showCodes(it.codes, MfaType.PhoneCode) }
                        }
                        else -> request({ MfaApi.verifyTotp(code) }) { showCodes(it.codes, MfaType.AuthenticatorApp) }
                    }
                }) { Text(stringResource(app.R.string.continue_label)) }
            }
            is MfaAction.CurrentPassword -> {
                var current by remember { mutableStateOf("") }
                OutlinedTextField(current, { current = it }, label = { Text(stringResource(app.R.string.current_password)) }, visualTransformation = PasswordVisualTransformation())
                // The typed password goes to the callback with the action's passwordAction;
                // nothing is sent from here, and an empty field is passed as is.
                TextButton({ callbacks.onCurrentPasswordEntered.invoke(current, action.passwordAction) }) { Text(stringResource(app.R.string.continue_label)) }
            }
            is MfaAction.NewPassword -> {
                var password by remember { mutableStateOf("") }
                var confirm by remember { mutableStateOf("") }
                // Read during composition because stringResource can't be called inside the click
                // lambda.
                val mismatch = stringResource(app.R.string.passwords_do_not_match)
                OutlinedTextField(password, { password = it }, label = { Text(stringResource(app.R.string.new_password)) }, visualTransformation = PasswordVisualTransformation())
                OutlinedTextField(confirm, { confirm = it }, label = { Text(stringResource(app.R.string.confirm_password)) }, visualTransformation = PasswordVisualTransformation())
                TextButton({
                    // Read at click time; with matching passwords but no user, no branch matches
                    // and the click does nothing.
                    val user = ServerConfig.user
                    when {
                        // Checked first, so mismatched passwords never reach the server.
                        password != confirm -> callbacks.onError.invoke(mismatch)
                        // The reload starts only after the reset succeeds, and the sheet closes
                        // only after both; either failure reports its message and leaves the sheet
                        // open.
                        user != null -> request({ user.requestReset(User.ResetFlow(action.currentPassword, password, false)) }) {
                            // The client is read again, so the password section knows of the new password.
                            request({ SessionRecord.load() }) { callbacks.onDismiss.invoke() }
                        }
                    }
                }) { Text(stringResource(app.R.string.save)) }
            }
            is MfaAction.DeleteAccount -> deleteAccountConfirmationView(onError = { callbacks.onError.invoke(it) }, onClose = { callbacks.onDismiss.invoke() })
            else -> {}
        }
    }
}

/**
 * A when expression over the enum, so a new ViewType entry fails to compile here until it gets a
 * label.
 */
private fun ViewType.label() = when (this) {
    ViewType.PhoneCode -> app.R.string.sms_code
    ViewType.AuthenticatorApp -> app.R.string.authenticator_app
    ViewType.BackupCodes -> app.R.string.backup_codes
}
