/*
 * The server call depends on who started the flow: sign-in flows finish through the first-factor
 * attempt, and sign-up flows through verification. Analytics mark each stage, and the injected
 * callbacks do activation, cleanup and refresh in that order.
 */
package auth2

import app.callbacks.FlowListener
import app.generictypes.ApiResult
import network.paginated.AppConfig

/**
 * Completes a pending email-link flow: the server checks the approval token and this device's PKCE
 * verifier, then the created session is activated and the pending flow cleared.
 */
class FlowController(
    private val onFlowListener: FlowListener?,
    private val pendingFlowCleanup: suspend () -> Unit,
    private val sessionActivator: suspend (String?) -> ApiResult<*>,
    private val sessionRefresh: suspend () -> Unit,
) {
    suspend fun continueFlow(flowId: String, token: String, flow: PendingFlow): ApiResult<*> {
        onFlowListener?.onLookupResult(FlowLookupResult.FlowLookupFound(flow))
        MagicLinkAnalytics.instance.logCompleteApiStarted(flow.state, false)
        // Sending the stored verifier lets the server check it against the challenge given when
        // the flow began.
        val body = mapOf("strategy" to "email_link", "approval_token" to token, "code_verifier" to flow.verifier)
        val createdSessionId = when (flow.state) {
            AuthFlowType.SIGN_IN -> when (val result = AppConfig.signInApi().attemptFirstFactor(flowId, body)) {
                is ApiResult.Failure -> return completeFailure(result)
                is ApiResult.Success -> result.value.createdSessionId
            }
            AuthFlowType.SIGN_UP -> when (val result = AppConfig.authApi().attemptVerification(flowId, body)) {
                is ApiResult.Failure -> return completeFailure(result)
                is ApiResult.Success -> result.value.createdSessionId
            }
        }
        MagicLinkAnalytics.instance.logSessionActivationStarted(flow.state, createdSessionId)
        // createdSessionId may be null and is passed on as is.
        val activation = sessionActivator(createdSessionId)
        // On activation failure the pending flow is kept and the activator's failure is returned
        // unchanged.
        if (activation is ApiResult.Failure) {
            MagicLinkAnalytics.instance.logCompleteFailure(AuthErrorCode.SESSION_ACTIVATION_FAILED.code)
            return activation
        }
        // Cleanup and refresh run only after activation succeeded, and the result is the created
        // session id.
        pendingFlowCleanup()
        sessionRefresh()
        MagicLinkAnalytics.instance.logCompleteSuccess()
        return ApiResult.success(createdSessionId)
    }

    private fun completeFailure(failure: ApiResult.Failure): ApiResult.Failure {
        MagicLinkAnalytics.instance.logCompleteFailure(AuthErrorCode.COMPLETE_FAILED.code)
        // Wraps the server failure as complete_failed, keeping its message and cause.
        return ApiResult.failure(EmailLinkSupport.toAuthFailure(failure, AuthErrorCode.COMPLETE_FAILED))
    }
}
