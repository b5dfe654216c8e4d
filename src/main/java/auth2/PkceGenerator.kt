/*
 * Produces a fresh verifier and its challenge on each call.
 */
package auth2

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/** Makes a PKCE verifier and its S256 challenge. */
object PkceGenerator {
    private val random = SecureRandom()

    fun generate(): PkcePair {
        // 32 random bytes encode to a 43-character unpadded base64url verifier.
        val bytes = ByteArray(32).also(random::nextBytes)
        val verifier = encode(bytes)
        // The challenge hashes the ASCII bytes of the verifier text, not the random bytes.
        val challenge = encode(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
        return PkcePair(verifier, challenge)
    }

    private fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
