/*
 * Runs a sign-in through a social provider and publishes its progress as a SignUpState flow.
 * signInWithProvider sets Loading at once, makes one request in the view model's scope, and then
 * sets either AuthTypeSelected with the server's result or Error with its message. reset returns
 * the state to Idle. Google uses a One Tap token when the environment has a One Tap client id;
 * every other case asks the server for a redirect-based sign-in.
 */
package alternativemethods

import androidx.credentials.GetCredentialResponse
import app.auth.AuthModes
import app.auth.AuthTypeSelected
import app.auth.SignUpState
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import clerk.oauth.GoogleOneTapStrategy
import clerk.oauth.OAuthProvider
import clerk.oauth.RedirectUrlBuilder
import client.SessionRecord
import config.ServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.paginated.AppConfig

/** The "use another method" step: signs in with a social provider, by Google One Tap where the app has it. */
class AlternativeMethodsViewModel : ViewModel() {
    /**
     * Only this class writes the state; the screen reads it through state.
     */
    private val mutableState = MutableStateFlow<SignUpState>(SignUpState.Idle)
    val state: StateFlow<SignUpState> = mutableState.asStateFlow()

    fun reset() {
        mutableState.value = SignUpState.Idle
    }

    /**
     * Google goes through One Tap (the device's credential manager) when the environment names its
     * client id; other providers start the server's browser flow, which returns to [redirectUrl].
     */
    fun signInWithProvider(provider: OAuthProvider, mode: AuthModes, redirectUrl: String) {
        mutableState.value = SignUpState.Loading
        viewModelScope.launch {
            // Any exception becomes a failure result, such as a One Tap request that fails or a
            // response that is not a GetCredentialResponse. The state then moves to Error instead
            // of staying Loading.
            val result = try {
                if (provider == OAuthProvider.GOOGLE && ServerConfig.getEnvironment()?.googleOneTapConfig?.clientId != null) {
                    val strategy = GoogleOneTapStrategy()
                    val response = strategy.signIn() as GetCredentialResponse
                    AppConfig.signInApi.create(mapOf("strategy" to "google_one_tap", "token" to strategy.getIdToken(response.credential.data)))
                } else {
                    AppConfig.signInApi.create(mapOf("strategy" to provider.strategy, "redirect_url" to redirectUrl, "action_complete_redirect_url" to redirectUrl))
                }
            } catch (e: Exception) {
                ApiResult.exceptionFailure(e)
            }
            mutableState.value = when (result) {
                is ApiResult.Success -> {
                    // The session record is loaded before the state changes, so the load has been
                    // called by the time observers see AuthTypeSelected.
                    SessionRecord.load()
                    AuthTypeSelected(result.value)
                }
                is ApiResult.Failure -> SignUpState.Error(result.errorMessage())
            }
        }
    }

    companion object {
        // The $default call form of Java callers: bit 4 of the mask gives the redirect URL its default, the SDK's callback URL.
        @JvmStatic
        fun `signInWithProvider$default`(viewModel: AlternativeMethodsViewModel, provider: OAuthProvider, mode: AuthModes, redirectUrl: String?, mask: Int, marker: Any?) =
            viewModel.signInWithProvider(provider, mode, if (mask and 4 != 0) RedirectUrlBuilder.INSTANCE.callbackUrl else redirectUrl!!)
    }
}
