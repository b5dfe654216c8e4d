/*
 * Runs the email-address calls of UserDetailsApi for the profile screens and exposes their outcome
 * as one State flow. Each action goes through perform, which gives runCall the mutable flow, the
 * Loading state and the Error constructor, and maps the returned UserDetails into a State.
 */
package app.userprofile.email

import androidx.lifecycle.ViewModel
import app.generictypes.ApiResult
import emailaddress.EmailAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.paginated.UserDetailsApi
import userprofile.UserDetails
import userprofile.map
import userprofile.runCall

/** The user's email addresses: add, verify with the code sent, set as primary, remove. */
class UserProfileEmailViewModel : ViewModel() {
    /**
     * Idle is the start state and also the result of preparing and removing; Success carries what
     * the call produced.
     */
    sealed interface State {
        data object Idle : State
        data object Loading : State
        data class Success(val result: EmailOperation.Result) : State
        data class Error(val message: String?) : State
    }

    private val mutableState = MutableStateFlow<State>(State.Idle)
    /**
     * A read-only view, so only this class's actions write the state.
     */
    val state: StateFlow<State> = mutableState.asStateFlow()

    private fun perform(call: suspend () -> ApiResult<UserDetails>, outcome: (UserDetails) -> State) =
        runCall(mutableState, State.Loading, State::Error) { call().map(outcome) }

    /**
     * The new address is taken as the last entry of the returned list, which last() needs to be
     * non-empty.
     */
    fun addEmailAddress(address: String) =
        perform({ UserDetailsApi.addEmailAddress(address) }) { State.Success(EmailOperation.Created(it.emailAddresses.last())) }

    /** Sends a new code to the address. */
    fun prepareVerification(emailAddress: EmailAddress) =
        perform({ UserDetailsApi.prepareVerification(KIND, emailAddress.id) }) { State.Idle }

    fun verify(emailAddress: EmailAddress, code: String) =
        perform({ UserDetailsApi.attemptVerification(KIND, emailAddress.id, code) }) { State.Success(VerifiedSuccess.INSTANCE) }

    fun setAsPrimary(emailAddress: EmailAddress) =
        perform({ UserDetailsApi.setPrimary(KIND, emailAddress.id) }) { State.Success(PrimarySuccess.INSTANCE) }

    fun removeEmailAddress(emailAddress: EmailAddress) =
        perform({ UserDetailsApi.delete(KIND, emailAddress.id) }) { State.Idle }

    private companion object {
        const val KIND = "email_addresses"
    }
}
