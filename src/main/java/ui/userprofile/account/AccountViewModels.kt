/*
 * Holds the account page's action enums and two view models. AccountViewModel signs out one
 * session; DeleteAccountViewModel deletes the user and publishes Idle, Loading, then Success or
 * Error, and dismiss puts it back to Idle. Both launch their calls in viewModelScope, so a call
 * stops if its view model is cleared.
 */
package ui.userprofile.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import client.SessionRecord
import config.ServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.paginated.AppConfig

/** The account page's actions. */
enum class AccountAction { Profile, Security, SwitchAccount, AddAccount, SignOut }

/** How the avatar header shows: with the name, email and edit button, or the avatar alone. */
enum class AvatarMode { VIEW, EDIT }

class AccountViewModel : ViewModel() {
    /** Signs out of the active session; the client's other sessions stay signed in. */
    fun signOut() {
        // With no active session there is nothing to sign out, so nothing is launched.
        val sessionId = ServerConfig.activeSession()?.id ?: return
        viewModelScope.launch { ServerConfig.sessionManager.signOut(sessionId) }
    }
}

class DeleteAccountViewModel : ViewModel() {
    sealed interface DeleteAccountState {
        data object Idle : DeleteAccountState
        data object Loading : DeleteAccountState
        data object Success : DeleteAccountState
        data class Error(val message: String?) : DeleteAccountState
    }

    private val mutableState = MutableStateFlow<DeleteAccountState>(DeleteAccountState.Idle)
    val state: StateFlow<DeleteAccountState> = mutableState.asStateFlow()

    /** Deletes the signed-in user's account, then reads the client, which no longer has its sessions. */
    fun deleteUser() {
        // Loading is set before launching, so the screen sees it at once.
        mutableState.value = DeleteAccountState.Loading
        viewModelScope.launch {
            // In the success arm SessionRecord.load runs inside also, before the assignment, so
            // Success is published only once the reload has returned.
            mutableState.value = when (val result = AppConfig.userApi.delete()) {
                is ApiResult.Failure -> DeleteAccountState.Error(result.errorMessage())
                is ApiResult.Success -> DeleteAccountState.Success.also { SessionRecord.load() }
            }
        }
    }

    /** Forgets the last result. */
    fun dismiss() {
        mutableState.value = DeleteAccountState.Idle
    }
}
