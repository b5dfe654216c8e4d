package credentials

/** Errors of sign-in requests that need the device's own UI. */
object AuthErrors {
    /** No activity is showing the auth flow, so the credential manager has nothing to show its UI over. */
    class NoActivityException : IllegalStateException("No activity is showing the auth flow")
}
