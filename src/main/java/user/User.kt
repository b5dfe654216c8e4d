package user

import kotlinx.serialization.Serializable

/** A user of the application. */
@Serializable
data class User(val id: String) {
    companion object {
        const val stable = 0
    }
}
