/*
 * Decodes a sign-in from the server's JSON, mapping snake_case keys through SerialName and giving
 * every field but id a default, so absent keys become null or empty lists. Each factor's
 * verification is its own nested serializable type, and Kind exposes the passkey credential type
 * under this class.
 */
package signin.strategy

import factor.FactorInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import signin.SignInStrategy

/** A sign-in in progress on the server. */
@Serializable
data class AuthType(
    val id: String,
    val status: String? = null,
    val identifier: String? = null,
    @SerialName("supported_first_factors") val supportedFirstFactors: List<FactorInfo> = emptyList(),
    @SerialName("created_session_id") val createdSessionId: String? = null,
    @SerialName("supported_second_factors") val supportedSecondFactors: List<FactorInfo> = emptyList(),
    @SerialName("first_factor_verification") val firstFactorVerification: Verification? = null,
    @SerialName("second_factor_verification") val secondFactorVerification: Verification? = null,
) {
    /** The state of one factor's verification; for a passkey, [nonce] holds the request options JSON. */
    @Serializable
    data class Verification(val status: String? = null, val strategy: String? = null, val nonce: String? = null)

    /** The credential kinds, under the name the passkey manager uses for [SignInStrategy.AuthType]. */
    object Kind {
        /**
         * This is the very same enum constant, so comparisons against either name agree.
         */
        @JvmField val PASSKEY = SignInStrategy.AuthType.PASSKEY
    }

    companion object {
        const val stable = 0
        const val code = stable
    }
}
