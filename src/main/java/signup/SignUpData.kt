/*
 * Decodes a sign-up from the server's JSON, mapping snake_case keys through SerialName and giving
 * every field but id a default, so absent keys become null, empty lists or an empty verifications
 * map. UpdateParams is the sealed family of bodies a step sends back to change the sign-up.
 */
package signup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A sign-up in progress on the server. */
@Serializable
data class SignUpData(
    val id: String,
    val status: String? = null,
    @SerialName("created_session_id") val createdSessionId: String? = null,
    @SerialName("email_address") val emailAddress: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    val username: String? = null,
    @SerialName("missing_fields") val missingFields: List<String> = emptyList(),
    @SerialName("unverified_fields") val unverifiedFields: List<String> = emptyList(),
    val verifications: Map<String, Verification> = emptyMap(),
) {
    /** How one field of the sign-up is verified. */
    @Serializable
    data class Verification(
        val status: String? = null,
        @SerialName("supported_strategies") val supportedStrategies: List<String> = emptyList(),
    )

    /** What a step sends to update the sign-up. */
    sealed class UpdateParams {
        /** Only the given fields are sent. */
        data class PartialFieldUpdate(
            val email: String? = null,
            val password: String? = null,
            val phone: String? = null,
            val username: String? = null,
        ) : UpdateParams() {
            /**
             * Null fields are left out rather than sent as null; e.g. with only email and password
             * set, the map holds just email_address and password.
             */
            fun toMap(): Map<String, String> = listOfNotNull(
                email?.let { "email_address" to it },
                password?.let { "password" to it },
                phone?.let { "phone_number" to it },
                username?.let { "username" to it },
            ).toMap()
        }
    }

    companion object {
        const val stable = 0
        const val code = stable
    }
}
