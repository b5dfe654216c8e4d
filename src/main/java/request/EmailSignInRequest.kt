/*
 * The endpoint is sent as the email address id. The method is always S256, so codeChallenge must
 * be an S256 challenge, not the raw verifier.
 */
package request

/** The body that asks the server to email a sign-in link, with the PKCE challenge of this device. */
data class EmailSignInRequest(val endpoint: String, val redirectUri: String, val codeChallenge: String) {
    fun toMap(): Map<String, String> = mapOf(
        "strategy" to "email_link",
        "email_address_id" to endpoint,
        "redirect_uri" to redirectUri,
        "code_challenge" to codeChallenge,
        "code_challenge_method" to "S256",
    )
}
