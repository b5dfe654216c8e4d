/*
 * Runs an email magic-link sign-in and sign-up flow that uses PKCE. consume starts sign-in by
 * sending the trimmed ticket as the identifier, then prepareEmailLinkFlow and sendEmailSignIn
 * request the email with a code challenge and store the verifier as a pending flow. When the link
 * returns, handleDeepLink parses it and continueSignIn looks up the pending flow, rejecting
 * missing, expired or mismatched ones, before a FlowController finishes the flow using callbacks
 * defined here. startSignUp stores its pending flow the same way, and every read or write of
 * flowCache in this object happens under sessionMutex.
 */
package auth2

import android.net.Uri
import app.callbacks.FlowListener
import app.generictypes.ApiResult
import clerk.oauth.RedirectUrlBuilder
import config.ServerConfig
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger
import network.paginated.AppConfig
import request.EmailSignInRequest
import client.SessionRecord
import signin.strategy.AuthType
import signup.SignUpController.SignUpParams

object EmailLinkRepository : TicketConsumer {
    /**
     * Keeps lookup, expiry clearing, saving and cleanup of the pending flow from interleaving
     * across coroutines.
     */
    private val sessionMutex = Mutex()
    private val flowCache: PendingFlowStore = InMemoryPendingFlowStore()

    /**
     * buildFlowController reads this when it creates a controller, so a listener set afterwards is
     * not seen by that controller.
     */
    var listener: FlowListener? = null

    fun flowListener(): FlowListener? = listener

    override suspend fun consume(ticket: String): ApiResult<*> {
        MagicLinkAnalytics.instance.logStart()
        // A whitespace-only ticket trims to empty and fails with INVALID_IDENTIFIER before any
        // network call.
        val flowId = ticket.trim()
        if (flowId.isEmpty()) return ApiResult.failure(AuthError(AuthErrorCode.INVALID_IDENTIFIER.code))
        return startSignIn(flowId)
    }

    /**
     * A null id counts as success because there is nothing to activate. If the client refresh
     * fails, the client record is fetched and stored, and success is still returned when the
     * current session equals sessionId. If reading the session throws, runCatching yields null and
     * the original refresh failure is mapped to SESSION_ACTIVATION_FAILED.
     */
    private suspend fun activateSession(sessionId: String?): ApiResult<*> {
        if (sessionId == null) return ApiResult.success(Unit)
        val refresh = ServerConfig.sessionManager().refreshClientSession(sessionId)
        val failure = when (refresh) {
            is ApiResult.Success -> return ApiResult.success(Unit)
            is ApiResult.Failure -> refresh
        }
        refreshMagicLinkSession()
        // The session may still have become active through the client refresh.
        val active = runCatching { ServerConfig.session().value }.getOrNull()
        return if (active == sessionId) ApiResult.success(Unit) else ApiResult.failure(EmailLinkSupport.toAuthFailure(failure, AuthErrorCode.SESSION_ACTIVATION_FAILED))
    }

    private suspend fun startSignIn(flowId: String): ApiResult<*> {
        // A null locale is sent as an empty string.
        val params = mapOf("identifier" to flowId, "locale" to (ServerConfig.localeState.value ?: ""))
        val response = AppConfig.signInApi().startFlow(params)
        return when (response) {
            is ApiResult.Failure -> ApiResult.failure(EmailLinkSupport.toAuthFailure(response, AuthErrorCode.START_FAILED))
            is ApiResult.Success -> prepareEmailLinkFlow(response.value)
        }
    }

    private suspend fun resolvePendingFlow(flowId: String): FlowLookupResult {
        return sessionMutex.withLock {
            val pending = flowCache.load() ?: return FlowLookupResult.FlowLookupNone.instance
            // Expired flows are dropped from the store.
            if (pending.expiresAt <= EmailLinkSupport.now()) { flowCache.clear(); return FlowLookupResult.FlowLookupNone.instance }
            val expected = pending.flowId
            // When the stored flow has no flowId, this check is skipped, so any incoming id is
            // accepted.
            if (expected != null && expected != flowId) return FlowLookupResult.FlowLookupMismatch(expected)
            return FlowLookupResult.FlowLookupFound(pending)
        }
    }

    /**
     * The analytics event is logged before the lock is taken, so it is recorded even while another
     * coroutine holds the store.
     */
    private suspend fun cachePendingFlow(pending: PendingFlow) { MagicLinkAnalytics.instance.logPendingFlowSaved(pending); sessionMutex.withLock { flowCache.save(pending) } }

    private suspend fun prepareEmailLinkFlow(strategy: AuthType): ApiResult<*> {
        val endpoint = EmailLinkSupport.strategyEndpoint(strategy)
        val redirectUri = EmailLinkSupport.redirectUri()
        // The order of checks decides the error. If both endpoint and redirect are null, the
        // result is EMAIL_LINK_NOT_SUPPORTED, not START_FAILED.
        val errorCode = when {
            endpoint == null -> AuthErrorCode.EMAIL_LINK_NOT_SUPPORTED
            redirectUri == null -> AuthErrorCode.START_FAILED
            else -> null
        }
        if (errorCode != null) return ApiResult.failure(AuthError(errorCode.code))
        // These checks cannot throw, because errorCode is null only when both values are non-null.
        val result = sendEmailSignIn(strategy, checkNotNull(endpoint), checkNotNull(redirectUri))
        return when (result) { is ApiResult.Failure -> ApiResult.failure(EmailLinkSupport.toAuthFailure(result, AuthErrorCode.PREPARE_FAILED)); is ApiResult.Success -> ApiResult.success(result.value) }
    }

    private suspend fun sendEmailSignIn(strategy: AuthType, endpoint: String, redirect: String): ApiResult<*> {
        // Only the challenge leaves the device here, and the verifier is kept in the pending flow
        // for the later exchange.
        val pkce = PkceGenerator.generate()
        val body = EmailSignInRequest(endpoint = endpoint, redirectUri = redirect, codeChallenge = pkce.challenge).toMap()
        val result = AppConfig.signInApi().sendEmailSignIn(strategy.id, body)
        if (result is ApiResult.Failure) return result
        MagicLinkAnalytics.instance.logPrepareSuccess(AuthFlowType.SIGN_IN, strategy.id)
        // The pending flow is cached only after the send succeeds, so a failed send leaves any
        // earlier stored flow in place.
        cachePendingFlow(EmailLinkSupport.pendingFlow(pkce.verifier, AuthFlowType.SIGN_IN, strategy.id))
        return result
    }

    private suspend fun refreshMagicLinkSession() {
        val refresh = SessionRecord.fetch()
        // A failure is only logged, and callers carry on without a refreshed client.
        when (refresh) { is ApiResult.Success -> ServerConfig.storeSession(refresh.value); is ApiResult.Failure -> AppLogger.logEvent("event=native_magic_link_client_refresh_failure") }
    }

    suspend fun continueSignIn(flowId: String, approvalToken: String): ApiResult<*> {
        // Lookup outcomes are logged before branching, so every outcome is reported, including
        // None and Mismatch.
        val lookup = resolvePendingFlow(flowId); logFlowStatus(flowId, lookup)
        return when (lookup) {
            is FlowLookupResult.FlowLookupNone -> EmailLinkSupport.failure(AuthErrorCode.NO_PENDING_FLOW)
            is FlowLookupResult.FlowLookupMismatch -> { EmailLinkSupport.reportMismatch(lookup.expectedFlowId, flowId); EmailLinkSupport.failure(AuthErrorCode.FLOW_ID_MISMATCH) }
            is FlowLookupResult.FlowLookupFound -> buildFlowController(lookup.flow).continueFlow(flowId, approvalToken, lookup.flow)
        }
    }

    private fun buildFlowController(pending: PendingFlow): FlowController {
        // The flow is cleared only if the stored value still equals this one, so a newer flow
        // saved in the meantime survives.
        val pendingFlowCleanup: suspend () -> Unit = { sessionMutex.withLock { if (flowCache.load() == pending) flowCache.clear() } }
        return FlowController(
            onFlowListener = flowListener(),
            pendingFlowCleanup = pendingFlowCleanup,
            sessionActivator = { activateSession(it) },
            sessionRefresh = { refreshMagicLinkSession() }
        )
    }

    private fun logFlowStatus(flowId: String, lookup: FlowLookupResult) {
        when (lookup) {
            is FlowLookupResult.FlowLookupMismatch -> flowListener()?.onLookupMismatch(lookup)
            // The None case is matched against the singleton instance, and Found falls through to
            // else.
            FlowLookupResult.FlowLookupNone.instance -> flowListener()?.onLookupNone(lookup)
            else -> Unit
        }
        val details = EmailLinkSupport.completionDetails(lookup)
        MagicLinkAnalytics.instance.logCompleteRequested(flowId, details.pendingLookupOutcome, details.pendingState, details.expectedFlowId)
    }

    suspend fun handleDeepLink(uri: Uri): ApiResult<*> {
        MagicLinkAnalytics.instance.logDeeplinkReceived(uri)
        val parsed = EmailLinkSupport.parseDeepLink(uri)
        // The failure value is cast to AuthError to log its message, falling back to the
        // COMPLETE_FAILED code. The parse failure itself is returned unchanged.
        return when (parsed) { is ApiResult.Failure -> { MagicLinkAnalytics.instance.logCompleteFailure((parsed.value as AuthError?)?.message ?: AuthErrorCode.COMPLETE_FAILED.code); parsed }; is ApiResult.Success -> continueSignIn(parsed.value.flowId, parsed.value.approvalToken) }
    }

    suspend fun startSignUp(flowId: String, params: SignUpParams): ApiResult<*> {
        val host = ServerConfig.host()
        // The redirect is chosen in this order: params.redirectUri, then defaultRedirectUri, then
        // a built callback URL when the host is non-blank. For example, with both params null and
        // a blank host, redirect becomes null.
        val redirect = params.redirectUri ?: params.defaultRedirectUri ?: if (host.isNullOrBlank()) null else RedirectUrlBuilder.INSTANCE.buildCallbackUrl(ServerConfig.getApplicationId(), ServerConfig.baseUrl)
        // An explicit but blank redirect is rejected the same way as a missing one.
        if (redirect == null || redirect.isBlank()) return ApiResult.failure(EmailLinkSupport.missingRedirectUriError())
        val pkce = PkceGenerator.generate()
        val body = mapOf("strategy" to "email_link", "redirect_uri" to redirect, "code_challenge" to pkce.challenge, "code_challenge_method" to "S256")
        val result = AppConfig.authApi().signUp(flowId, body)
        if (result is ApiResult.Failure) return result
        MagicLinkAnalytics.instance.logPrepareSuccess(AuthFlowType.SIGN_UP, flowId)
        // As with sign-in, the pending flow is saved only after the sign-up call succeeds, and it
        // is tagged SIGN_UP with the flowId.
        cachePendingFlow(EmailLinkSupport.pendingFlow(pkce.verifier, AuthFlowType.SIGN_UP, flowId))
        return result
    }
}
