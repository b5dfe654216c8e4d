/*
 * Describes one email address from the server, with its optional verification and the optional
 * list of linked account attributes it is tied to, as JSON.
 */
package emailaddress

import app.security.verification.Verification
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An email address of the user, with its verification and the connected accounts it came from. */
@Serializable
data class EmailAddress(
    val id: String,
    @SerialName("email_address") val address: String,
    val verification: Verification? = null,
    @SerialName("linked_to") val linkedAccounts: List<Attribute>? = null,
) {
    /**
     * One linked account, identified by its id and type string.
     */
    @Serializable
    data class Attribute(val id: String, val type: String)
}
