/*
 * Runs one passkey sign-in and reports it through state: Idle, then Loading, then AuthTypeSelected
 * with the signed-in result or an Error with a mapped message. reset returns the state to Idle so
 * the screen can try again. The call runs in viewModelScope, so it stops if the view model is
 * cleared.
 */
package ui.signin.passkey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthTypeSelected
import app.auth.SignUpState
import app.generictypes.ApiResult
import credentials.CredentialExceptionMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import passkey.PasskeyManager
import passkey.PasskeyRepository
import signin.strategy.AuthType

/** The passkey sign-in step: [authenticate] signs in with the device's passkey, first or second factor. */
class PasskeyViewModel : ViewModel() {
    private val mutableState = MutableStateFlow<SignUpState>(SignUpState.Idle)
    val state: StateFlow<SignUpState> = mutableState.asStateFlow()

    fun reset() {
        mutableState.value = SignUpState.Idle
    }

    /** With [signIn] null the passkey is the first factor; otherwise it is the second factor of [signIn]. */
    fun authenticate(signIn: AuthType?) {
        // Loading is set before the coroutine starts, so the screen shows progress at once.
        mutableState.value = SignUpState.Loading
        viewModelScope.launch {
            val result = if (signIn == null) {
                // call lends the coroutine's continuation to the Java-form passkey call, which
                // either returns its result directly or suspends and later resumes with it.
                call { PasskeyManager.`authenticatePasskeys$default`(PasskeyManager.INSTANCE, null, false, it, 3, null) }
            } else {
                PasskeyRepository.authenticateSecondFactor(signIn)
            } as ApiResult<*>
            mutableState.value = when (result) {
                is ApiResult.Success -> {
                    // The client is read again, so the flow sees the session the sign-in made.
                    PasskeyManager.INSTANCE.getClientSession()
                    // The success value is cast to AuthType for the next step.
                    AuthTypeSelected(result.value as AuthType)
                }
                is ApiResult.Failure -> SignUpState.Error(CredentialExceptionMapper.getErrorMessage(result))
            }
        }
    }
}

/** Calls one of the passkey manager's Java suspend functions. */
private suspend fun call(block: (Continuation<Any?>) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn(block)
