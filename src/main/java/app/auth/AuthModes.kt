/*
 * Maps the flow's mode prop to one fixed choice; from treats null and every unknown string as
 * SIGN_IN_OR_UP, so an unset mode allows both.
 */
package app.auth

/** What the auth flow may do: only sign in, only sign up, or sign in and fall back to a sign-up. */
enum class AuthModes {
    SIGN_IN,
    SIGN_UP,
    SIGN_IN_OR_UP;

    companion object {
        /** From the flow's mode prop: "signIn", "signUp", anything else both. */
        @JvmStatic
        fun from(mode: String?): AuthModes = when (mode) {
            "signIn" -> SIGN_IN
            "signUp" -> SIGN_UP
            else -> SIGN_IN_OR_UP
        }
    }
}
