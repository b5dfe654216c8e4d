/*
 * Persists this device's biometric sign-in record through kotlinx serialization and decides
 * whether the record belongs to a given account identifier. Identifiers are trimmed and lowercased
 * before they are compared.
 */
package biometric

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps saved records decodable if this class is renamed or moved.
 */
@Serializable
@SerialName("com.dradalin.api.galbebex.GalbeBexLocalRecord")
data class BiometricLocalRecord(
    val id: String,
    val localKeyId: String,
    val userId: String,
    val appIdentifier: String,
    val identifierHint: String? = null,
    val policy: BiometricPolicy = BiometricPolicy.BIOMETRY_OR_DEVICE_PASSCODE,
    val createdAt: Long,
    val updatedAt: Long,
) {
    // A blank or missing identifier matches any record.
    fun matchesIdentifierHint(identifier: String?): Boolean {
        // For example, " Bob " normalizes to "bob", so it matches a stored hint of "bob" but not
        // one of "Bob".
        normalizeHint(identifier) ?: return true
        // The stored hint is compared unchanged, so it matches only if saved already normalized; a
        // null stored hint never matches a non-blank identifier.
        return identifierHint == normalizeHint(identifier)
    }

    companion object {
        // Trims and lowercases the identifier; blank input yields null.
        fun normalizeHint(identifier: String?): String? {
            // Trimming runs before the emptiness check, so input made only of whitespace also
            // becomes null.
            return identifier?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        }
    }
}
