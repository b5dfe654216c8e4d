/*
 * Runs the rename through runCall, passing it the state flow, the Loading value and the Error
 * constructor. A successful rename, which also refreshes UserDetailsApi.details, is mapped to
 * Success.
 */
package rename

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.paginated.UserDetailsApi
import userprofile.map
import userprofile.runCall

/** Renames a passkey of the user. */
class PasskeyRenameViewModel : ViewModel() {
    sealed interface UiState {
        data object Idle : UiState
        data object Loading : UiState
        data object Success : UiState
        data class Error(val message: String?) : UiState
    }

    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * StateFlow skips equal values, so going back to Idle lets a second Success or an equal Error
     * show as a change.
     */
    fun resetState() {
        mutableState.value = UiState.Idle
    }

    fun renamePasskey(id: String, passkeyName: String) = runCall(mutableState, UiState.Loading, UiState::Error) {
        UserDetailsApi.renamePasskey(id, passkeyName).map { UiState.Success }
    }
}
