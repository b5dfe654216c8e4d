/*
 * The user as the server sends it, decoded by kotlinx.serialization with snake_case names; only id
 * is required, and other fields fall back to null or false when absent. Three nested types carry
 * related data: a password change, a profile edit whose field names match the server's, and an
 * organization membership decoded inside the user.
 */
package user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A user of the application. */
@Serializable
data class User(
    val id: String,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    /** The user's primary email address. */
    @SerialName("email_address") val emailAddress: String? = null,
    @SerialName("organization_memberships") val organizationMemberships: List<OrganizationMembership>? = null,
    /** The organization the session this user came with has active. */
    @SerialName("active_organization_id") val activeOrganizationId: String? = null,
    @SerialName("password_enabled") val passwordEnabled: Boolean = false,
) {
    /** A new password for the user; the current one is needed when the user has one to give. */
    data class ResetFlow(val currentPassword: String?, val password: String, val signOutOfOtherSessions: Boolean)

    /** The profile fields an edit sends; the names are the server's. */
    @Suppress("PropertyName")
    data class Update(val first_name: String?, val last_name: String?, val email: String?)

    /** An organization the user belongs to. */
    @Serializable
    data class OrganizationMembership(val id: String, val name: String? = null)

    companion object {
        const val stable = 0
    }
}
