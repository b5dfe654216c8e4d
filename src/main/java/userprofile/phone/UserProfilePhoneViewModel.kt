/*
 * Runs the phone section's calls against the phone_numbers kind and reports each outcome through
 * one state flow. A call that succeeds becomes Success carrying the action that was performed.
 * Preparing a verification passes no action, so it succeeds as Idle.
 */
package userprofile.phone

import androidx.lifecycle.ViewModel
import app.generictypes.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.paginated.UserDetailsApi
import phonenumber.PhoneNumber
import userprofile.UserDetails
import userprofile.map
import userprofile.runCall

/** The phone section's actions on a number: verify with the code sent, set as primary, remove. */
class UserProfilePhoneViewModel : ViewModel() {
    sealed interface State {
        data object Idle : State
        data object Loading : State
        data class Success(val action: PhoneSectionAction) : State
        data class Error(val message: String?) : State
    }

    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = mutableState.asStateFlow()

    private fun perform(action: PhoneSectionAction?, call: suspend () -> ApiResult<UserDetails>) =
        runCall(mutableState, State.Loading, State::Error) { call().map { action?.let(State::Success) ?: State.Idle } }

    /** Sends a new code to the number. */
    fun prepareVerification(phoneNumber: PhoneNumber) = perform(null) { UserDetailsApi.prepareVerification(KIND, phoneNumber.id) }

    fun verify(phoneNumber: PhoneNumber, code: String) =
        perform(PhoneSectionAction.Verify) { UserDetailsApi.attemptVerification(KIND, phoneNumber.id, code) }

    fun setAsPrimary(phoneNumber: PhoneNumber) = perform(PhoneSectionAction.SetAsPrimary) { UserDetailsApi.setPrimary(KIND, phoneNumber.id) }

    fun removePhoneNumber(phoneNumber: PhoneNumber) = perform(PhoneSectionAction.Remove) { UserDetailsApi.delete(KIND, phoneNumber.id) }

    private companion object {
        const val KIND = "phone_numbers"
    }
}
