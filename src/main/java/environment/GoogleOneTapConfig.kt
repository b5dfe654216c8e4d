package environment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Google One Tap settings: the server's OAuth client id that Google ID tokens are issued to. */
@Serializable
data class GoogleOneTapConfig(@SerialName("client_id") val clientId: String? = null)
