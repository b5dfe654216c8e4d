/*
 * Adds sign-in outcomes to the SignUpState hierarchy, so one state flow carries both sign-up and
 * sign-in steps. withAuthType reads the sign-in from ServerConfig.sessionRecord on each call.
 */
package app.auth

import auth.token.Organization
import config.ServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import signin.strategy.AuthType

/** A sign-in step reached the server: [signIn] tells whether it is complete or needs a second factor. */
data class AuthTypeSelected(val signIn: AuthType) : SignUpState()

/** The signed-in user's step finished with [organization] (the active session) selected. */
data class OrganizationSelected(val organization: Organization?) : SignUpState()

/** Runs [block] with the sign-in in progress, or publishes an error when there is none. */
fun MutableStateFlow<SignUpState>.withAuthType(block: (AuthType) -> Unit) {
    val signIn = ServerConfig.sessionRecord.authType
    /**
     * With no sign-in, Error replaces the flow's value and block is not called.
     */
    if (signIn == null) value = SignUpState.Error("No sign-in in progress") else block(signIn)
}
