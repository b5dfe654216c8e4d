/*
 * Nests one enum naming both credential types under a holder object.
 */
package signin

/** Ways to sign in that go through Credential Manager. */
object SignInStrategy {
    /** The credential types a Credential Manager request asks for. */
    enum class AuthType {
        PASSKEY,
        GOOGLE,
    }
}
