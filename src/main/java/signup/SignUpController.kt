/*
 * Only namespaces SignUpParams, whose two redirect fields both default to null.
 */
package signup

object SignUpController {

    /** Where the email link of a sign-up leads back to. */
    data class SignUpParams(val redirectUri: String? = null, val defaultRedirectUri: String? = null)
}
