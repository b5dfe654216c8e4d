package auth.token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where and on what a session was last used, as the server recorded it. */
@Serializable
data class SessionActivity(
    val id: String? = null,
    @SerialName("browser_name") val browserName: String? = null,
    @SerialName("device_type") val deviceType: String? = null,
    @SerialName("ip_address") val ipAddress: String? = null,
    val city: String? = null,
    val country: String? = null,
    @SerialName("is_mobile") val isMobile: Boolean = false,
)
