/*
 * storageKey is just rpId, so credentials with the same relying-party id share one key.
 */
package passkey

/** A passkey request's public-key credential for a relying party; its stored credentials are kept under the party's id. */
data class FIDOPublicKeyCredential(val rpId: String) {
    val storageKey: String get() = rpId
}
