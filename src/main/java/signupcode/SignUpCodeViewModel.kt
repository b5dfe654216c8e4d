/*
 * Runs the verification-code step of a sign-up. sendCode asks the server to send a code using the
 * field's strategy, and submitCode checks the code the user typed. Both read the pending sign-up
 * from ServerConfig.sessionRecord; when there is none, they only set uiState to an error with no
 * message. identifierState follows the code request itself (Sending or Verifying, then Idle or
 * Error), while uiState carries the overall outcome: Loading, SignUpSuccess or null. Screens watch
 * both flows and clear each one separately with resetState and clearError.
 */
package signupcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.IdentifierState
import app.auth.SignUpState
import app.auth.SignUpSuccess
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import app.signup.SignUpRepository
import config.ServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The sign-up's verification code for an email address or a phone number: send, resend, check. */
class SignUpCodeViewModel : ViewModel() {
    private val _uiState = MutableStateFlow<SignUpState?>(null)
    val uiState: StateFlow<SignUpState?> = _uiState.asStateFlow()

    private val _identifierState = MutableStateFlow<IdentifierState>(IdentifierState.Idle)
    val identifierState: StateFlow<IdentifierState> = _identifierState.asStateFlow()

    /** Sends a code to the field's identifier (on entry and on resend). */
    fun sendCode(field: SignUpCodeField) {
        // The early return sets the error and leaves before identifierState turns to Sending, so
        // no progress state starts without a pending sign-up.
        val signUp = ServerConfig.sessionRecord.signUpData ?: return run { _uiState.value = SignUpState.Error(null) }
        _identifierState.value = IdentifierState.Sending
        viewModelScope.launch {
            val result = SignUpRepository.prepareVerification(signUp, field.strategy)
            _identifierState.value = when (result) {
                is ApiResult.Success -> IdentifierState.Idle
                is ApiResult.Failure -> IdentifierState.Error(result.errorMessage())
            }
        }
    }

    fun resetState() {
        _uiState.value = null
    }

    fun clearError() {
        _identifierState.value = IdentifierState.Idle
    }

    fun submitCode(code: String, field: SignUpCodeField) {
        val signUp = ServerConfig.sessionRecord.signUpData ?: return run { _uiState.value = SignUpState.Error(null) }
        _identifierState.value = IdentifierState.Verifying
        _uiState.value = SignUpState.Loading
        viewModelScope.launch {
            when (val result = SignUpRepository.attemptVerification(signUp, field.strategy, code)) {
                is ApiResult.Success -> {
                    _identifierState.value = IdentifierState.Idle
                    _uiState.value = SignUpSuccess(result.value)
                }
                is ApiResult.Failure -> {
                    _identifierState.value = IdentifierState.Error(result.errorMessage())
                    // A failed check clears uiState instead of setting an error, so the failure
                    // message reaches the screen only through identifierState.
                    _uiState.value = null
                }
            }
        }
    }

    /**
     * Gives the strategy string used both to prepare and to attempt verification. The when has no
     * else branch, so a new SignUpCodeField subtype will not compile until it is mapped here.
     */
    private val SignUpCodeField.strategy: String
        get() = when (this) {
            is SignUpCodeField.Email -> "email_code"
            is SignUpCodeField.Phone -> "phone_code"
        }
}
