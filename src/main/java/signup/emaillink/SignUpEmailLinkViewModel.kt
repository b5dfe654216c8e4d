/*
 * Runs the email-link step and reports it through one state flow. sendLink starts a link request,
 * and onHostResumed fetches the client again to see whether the link was followed. A non-null
 * signInAddress switches both from the current sign-up to a sign-in by link, so it must be set
 * before either call. The sign-up is read from ServerConfig's session record, which onHostResumed
 * also refreshes.
 */
package signup.emaillink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthTypeSelected
import app.auth.SignUpState
import app.auth.SignUpSuccess
import app.auth.refreshClient
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import auth2.EmailLinkRepository
import client.SessionRecord
import config.ServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import signup.SignUpController.SignUpParams

/** Sends the sign-up's email link, or a sign-in link to [signInAddress], and finishes the step once the link was followed. */
class SignUpEmailLinkViewModel : ViewModel() {
    private val _state = MutableStateFlow<SignUpState>(SignUpState.Idle)
    val state: StateFlow<SignUpState> = _state.asStateFlow()

    var signInAddress: String? = null

    fun sendLink() {
        val address = signInAddress
        val signUp = ServerConfig.sessionRecord.signUpData
        // With neither an address nor a sign-up there is nothing to send, so the state becomes an
        // Error with no message and no request is made.
        if (address == null && signUp == null) return run { _state.value = SignUpState.Error(null) }
        _state.value = SignUpState.Loading
        viewModelScope.launch {
            val result = if (address != null) EmailLinkRepository.consume(address) else EmailLinkRepository.startSignUp(signUp!!.id, SignUpParams())
            // The link's sign-in replaces the client's earlier one, which the other factors would otherwise still attempt on.
            if (address != null) refreshClient()
            // Any non-failure result returns to Idle; only onHostResumed ends the step.
            _state.value = if (result is ApiResult.Failure) SignUpState.Error(result.errorMessage()) else SignUpState.Idle
        }
    }

    /** The user may come back from the link: the client is read again, and a sign-in or sign-up that got past it ends the step. */
    fun onHostResumed() {
        viewModelScope.launch {
            // A failed fetch leaves the session record and the state as they were.
            val client = SessionRecord.fetch() as? ApiResult.Success ?: return@launch
            ServerConfig.updateSessionRecord(client.value)
            val signIn = client.value.authType
            val signUp = client.value.signUpData
            if (signInAddress != null) {
                if (signIn != null && signIn.status != "needs_first_factor") _state.value = AuthTypeSelected(signIn)
            } else if (signUp?.status == "complete") _state.value = SignUpSuccess(signUp)
        }
    }

    fun resetState() {
        _state.value = SignUpState.Idle
    }
}
