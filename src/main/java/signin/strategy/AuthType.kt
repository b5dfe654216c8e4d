package signin.strategy

import factor.FactorInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A sign-in in progress on the server. */
@Serializable
data class AuthType(
    val id: String,
    val status: String? = null,
    val identifier: String? = null,
    @SerialName("supported_first_factors") val supportedFirstFactors: List<FactorInfo> = emptyList(),
    @SerialName("created_session_id") val createdSessionId: String? = null,
) {
    companion object {
        const val stable = 0
        const val code = stable
    }
}
