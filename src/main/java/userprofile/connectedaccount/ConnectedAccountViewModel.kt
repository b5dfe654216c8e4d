/*
 * Holds one state flow for a connected account's reconnect and remove calls, moving through Idle,
 * Loading and Error. Each action is passed to runCall with the flow, the Loading state and the
 * Error constructor. The action's own ApiResult maps success back to Idle.
 */
package userprofile.connectedaccount

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.generictypes.ApiResult
import auth.ExternalAccount
import auth.toOAuthKey
import clerk.oauth.OAuthProvider
import clerk.oauth.RedirectUrlBuilder
import config.ServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.paginated.UserDetailsApi
import userprofile.map
import userprofile.runCall

/** A connected account's actions: reconnect through the provider's OAuth page, remove. */
class ConnectedAccountViewModel : ViewModel() {
    sealed interface State {
        data object Idle : State
        data object Loading : State
        data class Error(val message: String?) : State
    }

    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = mutableState.asStateFlow()

    fun resetState() {
        mutableState.value = State.Idle
    }

    /** Opens the provider's page, which returns to the app's callback URL once the user agreed again. */
    fun reconnect(provider: OAuthProvider) = runCall(mutableState, State.Loading, State::Error) {
        // The account is matched by comparing its OAuth key with the provider. With no match, the
        // call fails with a message naming the provider and sends no request.
        val account = UserDetailsApi.details.value?.externalAccounts?.firstOrNull { it.toOAuthKey() == provider }
            ?: return@runCall ApiResult.failure(IllegalStateException("No connected account for ${provider.providerData.name}"))
        // After reauthorizing, the returned details are searched for the same account id. Its
        // redirect URL opens in a browser view from the current activity. With no URL, or no
        // current activity, nothing opens but the state still returns to Idle.
        UserDetailsApi.reauthorize(account.id, RedirectUrlBuilder.INSTANCE.callbackUrl).map { details ->
            details.externalAccounts.firstOrNull { it.id == account.id }?.verification?.externalVerificationRedirectUrl?.let { url ->
                ServerConfig.currentActivity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            State.Idle
        }
    }

    fun remove(externalAccount: ExternalAccount) = runCall(mutableState, State.Loading, State::Error) {
        // Deletes by id under the external_accounts kind; success only resets the state.
        UserDetailsApi.delete("external_accounts", externalAccount.id).map { State.Idle }
    }
}
