package user

import kotlinx.serialization.Serializable

/** A user of the application. */
@Serializable
data class User(val id: String) {
    /** A new password for the user; the current one is needed when the user has one to give. */
    data class ResetFlow(val currentPassword: String?, val password: String, val signOutOfOtherSessions: Boolean)

    companion object {
        const val stable = 0
    }
}
