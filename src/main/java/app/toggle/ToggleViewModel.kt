package app.toggle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import credentials.AuthErrors
import config.ServerConfig
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import app.session.SessionTokens
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Repository calls run on workDispatcher, and their results are written back to state on the main
 * dispatcher.
 */
public class ToggleViewModel(
    private val workDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())

    // Bumped on every refresh or toggle so stale refresh results are discarded.
    private var version: Int = 0

    public val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Clears only the error; isEnabled and isLoading keep their current values.
     */
    public fun reset() {
        mutableState.update { it.copy(error = null) }
    }

    public fun refresh() {
        // The launched job keeps this value; if another refresh or setEnabled bumps version before
        // the credential arrives, the comparison below drops the fetched result.
        val currentVersion: Int = ++version
        mutableState.update {
            // Shows the locally stored setting at once, before the credential fetch completes.
            it.copy(isEnabled = ServerConfig.biometricRepository().settings().isEnabled())
        }
        viewModelScope.launch(workDispatcher) {
            val credential = ServerConfig.biometricRepository().fetchCredential()
            withContext(Dispatchers.Main) {
                if (currentVersion == version) {
                    mutableState.update { it.copy(isEnabled = credential.isEnabled()) }
                }
            }
        }
    }

    public fun setEnabled(enabled: Boolean, promptTitle: String, promptSubtitle: String?) {
        val current: State = mutableState.value
        // Ignores requests while a change is in flight or when nothing would change, e.g.
        // enabled=true while isEnabled is already true returns without work.
        if (current.isLoading || current.isEnabled == enabled) {
            return
        }
        // Makes any pending refresh stale so it cannot overwrite the value set just below.
        version++
        mutableState.value = current.copy(isEnabled = enabled, isLoading = true)
        viewModelScope.launch(workDispatcher) {
            val result = if (!enabled) {
                ServerConfig.biometricRepository().disableCredential()
            } else {
                val session = ServerConfig.currentSession()
                // With no current session, authToken is null and is passed to enableCredential as
                // null.
                val authToken = session?.let(SessionTokens::token)
                ServerConfig.biometricRepository().enableCredential(
                    authToken = authToken,
                    promptTitle = promptTitle,
                    promptSubtitle = promptSubtitle,
                )
            }
            // Any result that is not a Failure leaves failure null, so no error is shown.
            val failure = result as? ApiResult.Failure
            // The final isEnabled comes from the fetched credential, not the requested value, so a
            // change that did not take effect reverts the toggle.
            val credential = ServerConfig.biometricRepository().fetchCredential()
            withContext(Dispatchers.Main) {
                // Session errors give a null message, so they never appear in error.
                val actionError = failure
                    ?.takeUnless { AuthErrors.isSessionError(it) }
                    ?.errorMessage()
                mutableState.value = State(
                    isEnabled = credential.isEnabled(),
                    isLoading = false,
                    error = actionError,
                )
            }
        }
    }

    public data class State(
        val isEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val error: String? = null,
    )
}
