/*
 * Calls exactly one callback, synchronously: onNotFound when there is no active session or user,
 * else onFound.
 */
package lookup

import config.ServerConfig
import user.User

/** Finds the user of the client's active session. */
object UserLookup {
    fun find(onNotFound: () -> Unit, onFound: (User) -> Unit) {
        val user = ServerConfig.activeSession()?.user
        if (user == null) onNotFound() else onFound(user)
    }
}
