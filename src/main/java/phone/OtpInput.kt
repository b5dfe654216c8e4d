/*
 * Keeps the typed code in saveable state, cleaned to digits, and reports each changed code through
 * onCodeChange; the caller sets state to show progress or an error. While Verifying, the field is
 * read-only, a progress bar shows and resend is disabled.
 */
package phone

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.resourceids.R
import button.TextButton
import input.InputTextField

/** What the code input shows besides the code: nothing, a check under way, or an error. */
sealed interface OtpInputState {
    data object Idle : OtpInputState

    data object Verifying : OtpInputState

    data class Error(val message: String?) : OtpInputState
}

/** The number of digits of a verification code. */
const val OTP_LENGTH = 6

/**
 * The verification-code input: takes up to six digits and hands each new code on, shows the
 * state's error or a progress bar while the code is checked, and offers to send a new code.
 */
@Composable
fun OtpInput(onCodeChange: (String) -> Unit, onCodeResend: () -> Unit, state: OtpInputState = OtpInputState.Idle) {
    // rememberSaveable keeps the code across configuration changes; the caller never sets it.
    var code by rememberSaveable { mutableStateOf("") }
    val error = state as? OtpInputState.Error
    InputTextField(
        value = code,
        onValueChange = { typed ->
            val digits = typed.filter(Char::isDigit).take(OTP_LENGTH)
            if (digits != code) {
                // Non-digits are dropped and the rest is cut to six, so pasting "12-34 567" gives
                // "123456". The comparison means a keystroke that filters to the same code, such
                // as a letter, fires no callback.
                code = digits
                onCodeChange(digits)
            }
        },
        label = stringResource(R.string.verification_code_label),
        errorText = error?.let { it.message ?: stringResource(R.string.error_fallback_message) },
        isError = error != null,
        readOnly = state == OtpInputState.Verifying,
        contentType = ContentType.SmsOtpCode,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    )
    if (state == OtpInputState.Verifying) LinearProgressIndicator(Modifier.fillMaxWidth())
    // Resend stays enabled in Idle and Error, so a new code can be asked for after a wrong one.
    TextButton(stringResource(R.string.resend_code), enabled = state != OtpInputState.Verifying, onClick = onCodeResend)
}
