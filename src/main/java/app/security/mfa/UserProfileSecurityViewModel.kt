/*
 * Exposes a read-only state flow that load moves to Loading, then to Content with the active
 * sessions or to Error with the failure's message. MfaApi.get is called first and its result
 * ignored; only the sessions request decides the final state.
 */
package app.security.mfa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import app.model.Session
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.paginated.MfaApi
import network.paginated.UserSessionsApi

/** Reads the user's sessions on all devices, and their second factors, for the security screen. */
class UserProfileSecurityViewModel : ViewModel() {
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    sealed interface ViewState {
        data object Idle : ViewState
        data object Loading : ViewState
        data class Content(val sessions: List<Session>) : ViewState
        data class Error(val message: String?) : ViewState
    }

    /**
     * Each call resets to Loading and launches another request, so with overlapping calls the last
     * to finish sets the state.
     */
    fun load() {
        mutableState.value = ViewState.Loading
        viewModelScope.launch {
            MfaApi.get()
            mutableState.value = when (val result = UserSessionsApi.active()) {
                is ApiResult.Success -> ViewState.Content(result.value)
                is ApiResult.Failure -> ViewState.Error(errorMessage(result))
            }
        }
    }
}
