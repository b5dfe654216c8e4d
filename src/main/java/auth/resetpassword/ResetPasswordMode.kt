/*
 * Two places a new password is set; viewModelKey gives "ResetPasswordViewModel.SIGN_IN" for the
 * first mode.
 */
package auth.resetpassword

/** Where a new password is set: in a forgot-password sign-in, or as a signed-in session's task. */
enum class ResetPasswordMode {
    SIGN_IN,
    SESSION_TASK,
}

/** Each mode keeps its own view model, so the two screens never share a state. */
fun viewModelKey(mode: ResetPasswordMode): String = "ResetPasswordViewModel." + mode.name
