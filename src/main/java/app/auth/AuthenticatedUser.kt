/*
 * Reads the user from the active session on every call. Being inline, a return inside block or
 * onMissing leaves the calling function.
 */
package app.auth

import config.ServerConfig
import user.User

/** Runs [block] with the signed-in user of the active session, or [onMissing] when nobody is signed in. */
inline fun withAuthenticatedUser(onMissing: () -> Unit, block: (User) -> Unit) {
    val user = ServerConfig.activeSession()?.user
    if (user == null) onMissing() else block(user)
}
