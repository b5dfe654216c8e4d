/*
 * Lets sign-up steps act on the sign-up in progress and turn a code step's progress into what the
 * code input shows. updateState and StateUpdater share no state with each other.
 */
package app.auth

import config.ServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import phone.OtpInputState
import signup.SignUpData

/** Runs [block] with the client's sign-up in progress, or reports that there is none. */
fun updateState(state: MutableStateFlow<SignUpState>, block: (SignUpData) -> Unit) {
    val signUp = ServerConfig.sessionRecord.signUpData
    // The sign-up is read again from ServerConfig.sessionRecord on every call. When there is none,
    // the error replaces whatever state was published.
    if (signUp == null) state.value = SignUpState.Error("No sign-up is in progress.") else block(signUp)
}

/** Where a code step stands with the identifier it verifies. */
sealed interface IdentifierState {
    data object Idle : IdentifierState

    /** A code is being sent to the identifier. */
    data object Sending : IdentifierState

    /** A code the user typed is being checked. */
    data object Verifying : IdentifierState

    data class Error(val message: String) : IdentifierState
}

/** Maps a code step's identifier state to what the code input shows. */
object StateUpdater {
    fun toInputState(state: IdentifierState): OtpInputState = when (state) {
        // Sending looks the same as Idle to the input; only Verifying and Error change what it
        // shows.
        IdentifierState.Idle, IdentifierState.Sending -> OtpInputState.Idle
        IdentifierState.Verifying -> OtpInputState.Verifying
        is IdentifierState.Error -> OtpInputState.Error(state.message)
    }
}
