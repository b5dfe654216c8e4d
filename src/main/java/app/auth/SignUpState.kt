/*
 * Gives each step's view model one value to publish, from idle through loading to an error message
 * or an outcome carrying the server's SignUpData. Because the class is sealed, a when over it can
 * be exhaustive.
 */
package app.auth

import signup.SignUpData

/** What a sign-up or sign-in step's view model last reached. */
sealed class SignUpState {
    data object Idle : SignUpState()

    data object Loading : SignUpState()

    data class Error(val message: String?) : SignUpState()
}

/** The step finished and the server wants the user taken elsewhere. */
data class SignUpRedirect(val data: SignUpData) : SignUpState()

/** The sign-up still lacks fields or verifications. */
data class SignUpIncomplete(val data: SignUpData) : SignUpState()

data class SignUpSuccess(val data: SignUpData) : SignUpState()
