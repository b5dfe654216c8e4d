package credentials

/**
 * A Credential Manager failure in the SDK's own terms: [detail] is the text shown for it, and
 * [isRetryable] tells whether the same request may succeed when tried again.
 */
sealed class CredentialException(val detail: String?, val isRetryable: Boolean) : Exception(detail) {
    /** Credential Manager is not available on this device. */
    class Unsupported : CredentialException("Credential Manager is not supported on this device", false)

    /** No credential provider is set up for this app. */
    class ProviderConfiguration : CredentialException("No credential provider is configured", false)

    /** The request needs an Activity to show the provider's UI; it can be tried again from one. */
    class UiRequired : CredentialException("The credential request needs to be started from an activity", true)

    /** The user closed the request. */
    class Canceled : CredentialException("The credential request was canceled", true)

    /** No provider can create a credential of the requested type. */
    class CredentialType : CredentialException("No provider can save this type of credential", false)
}
