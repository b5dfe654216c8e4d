/*
 * Decides whether a failed request means the user is signed out. isSessionError is true only when
 * the error is an ErrorBody listing the code signed_out. It is false when the error has another
 * type or the body lists no errors.
 */
package credentials

/** Errors of sign-in requests that need the device's own UI. */
object AuthErrors {
    /** No activity is showing the auth flow, so the credential manager has nothing to show its UI over. */
    /** A failure because the session is gone, which the user fixes by signing in, not by retrying. */
    fun isSessionError(failure: app.generictypes.ApiResult.Failure): Boolean =
        (failure.error as? errors.ErrorBody)?.errors?.any { it.code == "signed_out" } == true

    class NoActivityException : IllegalStateException("No activity is showing the auth flow")
}
