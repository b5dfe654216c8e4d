/*
 * Runs a session check for an organization on a background dispatcher and publishes the result as
 * a UI state flow. loadSession sets Loading at once, then reports Success or Error on the main
 * dispatcher.
 */
package app.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import auth.token.SessionChecks
import auth.token.Organization
import config.ServerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.saveSession

/**
 * Verifies an [Organization] session and exposes the outcome as [UiState].
 */
class SessionViewModel : ViewModel() {
    /**
     * Starts as Idle; only this class writes it, and callers read the state flow.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    val state= mutableState.asStateFlow()

    sealed interface UiState {
        data object Idle : UiState
        data object Loading : UiState
        data object Success : UiState
        data class Error(val message: String?) : UiState
    }

    /**
     * Loading is set synchronously on the calling thread, before the check starts.
     */
    fun loadSession(session: Organization) {
        mutableState.value = UiState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = SessionChecks.verifySession(session)

            if (apiResult is ApiResult.Success) {
                // The safe call skips saving when sessionStorage() returns null, but Success is
                // still published.
                ServerConfig.sessionStorage()?.saveSession()
                withContext(Dispatchers.Main) {
                    mutableState.value = UiState.Success
                }
            }

            // A result that is neither Success nor Failure leaves the state at Loading.
            if (apiResult is ApiResult.Failure) {
                withContext(Dispatchers.Main) {
                    mutableState.value = UiState.Error(errorMessage(apiResult))
                }
            }
        }
    }
}
