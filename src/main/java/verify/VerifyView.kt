/*
 * Runs one code-verification form for an email address or a phone number, driven by that kind's
 * view model. The form sends a code as soon as it appears and then watches the model's state.
 * Success calls onLoaded with null. A failure before the user has submitted means the code could
 * not be sent and ends the flow; a later failure is shown in the form. Totp mode shows nothing.
 */
package verify

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.userprofile.email.UserProfileEmailViewModel
import app.userprofile.email.VerifiedSuccess
import kotlinx.coroutines.flow.StateFlow
import theme.AppTheme
import userprofile.phone.PhoneSectionAction
import userprofile.phone.UserProfilePhoneViewModel

/**
 * Sends a code to the address or number of [mode] and checks the code entered. A verified one
 * calls [onLoaded] with no backup codes; a code that cannot be sent calls [onUnrecoverableError].
 * The authenticator app (Totp) is verified in the security sheet, so it shows nothing here.
 */
@Composable
fun VerifyView(mode: VerifyBottomSheetMode, onLoaded: (List<String>?) -> Unit, onUnrecoverableError: () -> Unit) {
    when (mode) {
        is VerifyBottomSheetMode.Email -> {
            // Keyed apart from the rows' view model, so their results do not reach this form.
            val model = viewModel<UserProfileEmailViewModel>(key = "verify")
            codeForm(model.state, { model.prepareVerification(mode.emailAddress) }, { model.verify(mode.emailAddress, it) },
                { (it as? UserProfileEmailViewModel.State.Success)?.result is VerifiedSuccess }, { (it as? UserProfileEmailViewModel.State.Error)?.message },
                { onLoaded(null) }, onUnrecoverableError)
        }
        is VerifyBottomSheetMode.Phone -> {
            // Keyed "verify" for the same reason as the email model, which keeps it apart from the
            // phone rows' shared instance.
            val model = viewModel<UserProfilePhoneViewModel>(key = "verify")
            codeForm(model.state, { model.prepareVerification(mode.phoneNumber) }, { model.verify(mode.phoneNumber, it) },
                { it == UserProfilePhoneViewModel.State.Success(PhoneSectionAction.Verify) }, { (it as? UserProfilePhoneViewModel.State.Error)?.message },
                { onLoaded(null) }, onUnrecoverableError)
        }
        VerifyBottomSheetMode.Totp -> Unit
    }
}

@Composable
private fun <S> codeForm(
    state: StateFlow<S>, prepare: () -> Unit, verify: (String) -> Unit, isDone: (S) -> Boolean, failure: (S) -> String?,
    onDone: () -> Unit, onUnrecoverableError: () -> Unit,
) {
    var code by remember { mutableStateOf("") }
    var submitted by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so a code is sent once each time the form enters composition. The collection
    // then runs until the form leaves.
    LaunchedEffect(Unit) {
        // prepare() sets the loading state at once, so the collection starts after any earlier result.
        prepare()
        state.collect {
            // Every new state rewrites the message, so the Loading state clears the previous
            // error.
            message = failure(it)
            when {
                isDone(it) -> onDone()
                // For example, if sending fails before Continue is pressed, the flow ends. A wrong
                // code entered afterwards only shows its message.
                message != null && !submitted -> onUnrecoverableError()
            }
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(ui.R.string.enter_verification_code), color = AppTheme.colors.foreground)
        OutlinedTextField(code, { code = it }, label = { Text(stringResource(ui.R.string.verification_code_label)) })
        message?.let { Text(it, color = AppTheme.colors.danger) }
        // The submitted flag is set before verifying, so an error from this attempt is shown
        // rather than ending the flow.
        TextButton({ submitted = true; verify(code) }) { Text(stringResource(ui.R.string.continue_label)) }
    }
}
