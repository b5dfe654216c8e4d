/*
 * Names the sign-up fields that a collect step can ask for and maps the server's field names to
 * them. forApiField returns null for names with no step, and callers skip those.
 */
package app.collectfield

import kotlinx.serialization.Serializable

/** The one field a sign-up step collects. */
@Serializable
enum class CollectField {
    Email,
    Password,
    Phone,
    Username;

    companion object {
        /** The field for the server's name of a sign-up field, such as "email_address". */
        fun forApiField(name: String): CollectField? = when (name) {
            "email_address" -> Email
            "password" -> Password
            "phone_number" -> Phone
            "username" -> Username
            else -> null
        }
    }
}
