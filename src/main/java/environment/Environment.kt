package environment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The application's settings on the auth server. */
@Serializable
data class Environment(
    @SerialName("application_name") val applicationName: String? = null,
    @SerialName("user_settings") val userSettings: AuthSettings = AuthSettings(),
    @SerialName("google_one_tap") val googleOneTapConfig: GoogleOneTapConfig? = null,
)
