package signup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A sign-up in progress on the server. */
@Serializable
data class SignUpData(
    val id: String,
    val status: String? = null,
    @SerialName("created_session_id") val createdSessionId: String? = null,
) {
    companion object {
        const val stable = 0
        const val code = stable
    }
}
