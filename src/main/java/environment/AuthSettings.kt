/*
 * Maps social provider keys to their settings; an absent social object decodes to an empty map.
 */
package environment

import kotlinx.serialization.Serializable

/** The application's sign-in settings on the server: the social providers by strategy. */
@Serializable
data class AuthSettings(val social: Map<String, SocialConfig> = emptyMap()) {
    /**
     * Decoding needs strategy; enabled defaults to false and name to null.
     */
    @Serializable
    data class SocialConfig(val enabled: Boolean = false, val strategy: String, val name: String? = null)
}
