/*
 * Adds a phone number to the user and reports Loading, Error or Success with the new number
 * through its state flow. The action runs through runCall, like the profile's other view models.
 */
package userprofile.phone

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.paginated.UserDetailsApi
import phonenumber.PhoneNumber
import userprofile.map
import userprofile.runCall

/** Adds a phone number to the user; the server sends it a code to verify it with. */
class UserProfileAddPhoneViewModel : ViewModel() {
    sealed interface State {
        data object Idle : State
        data object Loading : State
        data class Success(val phoneNumber: PhoneNumber) : State
        data class Error(val message: String?) : State
    }

    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Resets to Idle from any state, including Success.
     */
    fun clearError() {
        mutableState.value = State.Idle
    }

    fun submitPhone(phoneNumber: String) = runCall(mutableState, State.Loading, State::Error) {
        // The new number is taken to be the last entry in the returned list.
        UserDetailsApi.addPhoneNumber(phoneNumber).map { State.Success(it.phoneNumbers.last()) }
    }
}
