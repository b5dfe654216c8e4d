package environment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The application's settings on the auth server. */
@Serializable
data class Environment(@SerialName("application_name") val applicationName: String? = null)
