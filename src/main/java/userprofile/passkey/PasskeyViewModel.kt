/*
 * Deletes one of the user's passkeys under the passkeys kind, reporting Loading, Error or Idle
 * through its state flow. A successful delete returns the state to Idle.
 */
package userprofile.passkey

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.paginated.UserDetailsApi
import passkey.Passkey
import userprofile.map
import userprofile.runCall

/** The passkey row's remove action. */
class PasskeyViewModel : ViewModel() {
    sealed interface State {
        data object Idle : State
        data object Loading : State
        data class Error(val message: String?) : State
    }

    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun removePasskey(passkey: Passkey) = runCall(mutableState, State.Loading, State::Error) {
        UserDetailsApi.delete("passkeys", passkey.id).map { State.Idle }
    }
}
