/*
 * Maps the server's verification JSON with kotlinx.serialization: the status field becomes state,
 * read as lowercase verified or unverified, and every field is null when absent.
 */
package app.security.verification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where the verification of an email address, phone number or connected account stands. */
@Serializable
data class Verification(
    @SerialName("status") val state: Status? = null,
    val error: Error? = null,
    /** The provider's page a connected account is reconnected at. */
    @SerialName("external_verification_redirect_url") val externalVerificationRedirectUrl: String? = null,
) {
    @Serializable
    enum class Status {
        @SerialName("verified") VERIFIED,
        @SerialName("unverified") UNVERIFIED,
    }

    @Serializable
    data class Error(val message: String? = null)
}
