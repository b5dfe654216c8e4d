/*
 * Stateless helpers the email-link flow calls. They wrap failures in AuthError codes, stamp a
 * pending flow with its expiry, find the email-link factor and redirect, parse the return link and
 * write one-line key=value logs.
 */
package auth2

import android.net.Uri
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import clerk.oauth.RedirectUrlBuilder
import logging.AppLogger
import signin.strategy.AuthType

/** Helpers of the email-link flow: errors, clock, the link's endpoint and redirect, and its log. */
object EmailLinkSupport {
    /**
     * 10 × 60 × 1000 = 600000 ms, or ten minutes.
     */
    private const val FLOW_LIFETIME_MILLIS = 10 * 60 * 1000L

    /**
     * Keeps the server's error message and throwable beside the flow's own code.
     */
    @JvmStatic
    fun toAuthFailure(failure: ApiResult.Failure, code: AuthErrorCode): AuthError =
        AuthError(code.code, failure.errorMessage(), failure.throwable)

    @JvmStatic
    fun failure(code: AuthErrorCode): ApiResult.Failure = ApiResult.failure(AuthError(code.code))

    @JvmStatic
    fun missingRedirectUriError(): AuthError = AuthError(AuthErrorCode.START_FAILED.code, "No redirect URI for the email link")

    @JvmStatic
    fun nowMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun now(): Long = nowMillis()

    /** The id of the email address that the sign-in's email-link factor goes to, if it has one. */
    @JvmStatic
    fun strategyEndpoint(signIn: AuthType): String? =
        signIn.supportedFirstFactors.firstOrNull { it.type == "email_link" }?.id

    @JvmStatic
    fun redirectUri(): String? = RedirectUrlBuilder.INSTANCE.callbackUrl

    /**
     * A flow saved at time t expires at t + 600000 ms.
     */
    @JvmStatic
    fun pendingFlow(verifier: String, state: AuthFlowType, flowId: String?): PendingFlow =
        PendingFlow(verifier, state, flowId, nowMillis() + FLOW_LIFETIME_MILLIS)

    @JvmStatic
    fun reportMismatch(expectedFlowId: String, flowId: String) {
        // Logged at warning level with both ids on the same line.
        logFailure("native_magic_link_flow_mismatch", "expected_flow_id" to expectedFlowId, "flow_id" to flowId)
    }

    /**
     * Gives three labels for the log: the outcome, the flow state and the flow id, each "-" when
     * absent; a found flow with no id logs "-" as its id.
     */
    @JvmStatic
    internal fun completionDetails(lookup: FlowLookupResult): CompletionRequestLogDetails = when (lookup) {
        is FlowLookupResult.FlowLookupFound ->
            CompletionRequestLogDetails("found", stateLabel(lookup.flow.state), lookup.flow.flowId ?: "-")
        is FlowLookupResult.FlowLookupMismatch -> CompletionRequestLogDetails("mismatch", "-", lookup.expectedFlowId ?: "-")
        else -> CompletionRequestLogDetails("none", "-", "-")
    }

    /** Reads `flow_id` and `approval_token` from the link that brought the user back. */
    @JvmStatic
    fun parseDeepLink(uri: Uri): ApiResult<ParsedMagicLinkDeepLink> {
        val flowId = uri.getQueryParameter("flow_id")
        val approvalToken = uri.getQueryParameter("approval_token")
        // A link with flow_id but an empty approval_token, or the reverse, fails with
        // complete_failed before anything else is read.
        if (flowId.isNullOrBlank() || approvalToken.isNullOrBlank()) return failure(AuthErrorCode.COMPLETE_FAILED)
        return ApiResult.success(ParsedMagicLinkDeepLink(flowId, approvalToken))
    }

    /**
     * SIGN_IN gives "sign_in".
     */
    @JvmStatic
    fun stateLabel(state: AuthFlowType): String = state.name.lowercase()

    @JvmStatic
    fun logEvent(name: String, vararg fields: Pair<String, String>) {
        AppLogger.logEvent(format(name, fields))
    }

    @JvmStatic
    fun logFailure(name: String, vararg fields: Pair<String, String>) {
        // Same line format as logEvent, sent at warning level.
        AppLogger.warn(format(name, fields))
    }

    /**
     * logEvent("start", "flow" to "f1") writes "event=start flow=f1".
     */
    private fun format(name: String, fields: Array<out Pair<String, String>>): String =
        (listOf("event=$name") + fields.map { (key, value) -> "$key=$value" }).joinToString(" ")
}
