package auth2;

import android.net.Uri;

import kotlin.Pair;

import checks.Preconditions;
import tuples.Pairs;
import uris.UriShapeFormatter;

/**
 * Stateless singleton: the private constructor leaves instance as the only object.
 */
public final class MagicLinkAnalytics {
    public static final MagicLinkAnalytics instance = new MagicLinkAnalytics();

    private MagicLinkAnalytics() {
    }

    public final void logCompleteApiStarted(AuthFlowType state, boolean hasAttestation) {
        Preconditions.checkParameterNotNull(state, "state");
        // The boolean is sent as the string "true" or "false".
        BundleChecker.logEvent("native_magic_link_complete_api_started", Pairs.of("state", BundleChecker.stateLabel(state)), Pairs.of("has_attestation", String.valueOf(hasAttestation)));
    }

    public final void logCompleteFailure(String reasonCode) {
        Preconditions.checkParameterNotNull(reasonCode, "reasonCode");
        BundleChecker.logFailure("native_magic_link_complete_failure", Pairs.of("reason_code", reasonCode));
    }

    public final void logCompleteRequested(String flowId, String pendingLookupOutcome, String pendingState, String expectedFlowId) {
        Preconditions.checkParameterNotNull(flowId, "flowId");
        Preconditions.checkParameterNotNull(pendingLookupOutcome, "pendingLookupOutcome");
        Preconditions.checkParameterNotNull(pendingState, "pendingState");
        Preconditions.checkParameterNotNull(expectedFlowId, "expectedFlowId");
        BundleChecker.logEvent("native_magic_link_complete_requested", Pairs.of("flow_id", flowId), Pairs.of("pending_lookup", pendingLookupOutcome), Pairs.of("pending_state", pendingState), Pairs.of("expected_flow_id", expectedFlowId));
    }

    public final void logCompleteSuccess() {
        BundleChecker.logEvent("native_magic_link_complete_success");
    }

    public final void logDeeplinkReceived(Uri uri) {
        Preconditions.checkParameterNotNull(uri, "uri");
        // Only the formatter's output is logged, wrapped in braces, not the raw URI.
        BundleChecker.logEvent("native_magic_link_deeplink_received", Pairs.of("uri_shape", "{" + UriShapeFormatter.instance.format(uri) + "}"));
    }

    public final void logPendingFlowSaved(PendingFlow flow) {
        Preconditions.checkParameterNotNull(flow, "flow");
        Pair pair = Pairs.of("state", BundleChecker.stateLabel(flow.getState()));
        String flowId = flow.getFlowId();
        // A null flow ID is logged as "-". expires_in_ms is relative to now. For example,
        // expiresAt 10000 with now 4000 logs "6000", and an already expired flow logs a negative
        // number.
        BundleChecker.logEvent("native_magic_link_pending_flow_saved", pair, Pairs.of("flow_id", flowId == null ? "-" : flowId), Pairs.of("expires_in_ms", String.valueOf(flow.getExpiresAtMillis() - BundleChecker.nowMillis())));
    }

    public final void logPrepareSuccess(AuthFlowType state, String flowId) {
        Preconditions.checkParameterNotNull(state, "state");
        Preconditions.checkParameterNotNull(flowId, "flowId");
        BundleChecker.logEvent("native_magic_link_prepare_success", Pairs.of("state", BundleChecker.stateLabel(state)), Pairs.of("flow_id", flowId));
    }

    public final void logSessionActivationStarted(AuthFlowType state, String sessionId) {
        Preconditions.checkParameterNotNull(state, "state");
        // sessionId may be null. Only its presence is logged, never its value.
        BundleChecker.logEvent("native_magic_link_session_activation_started", Pairs.of("state", BundleChecker.stateLabel(state)), Pairs.of("has_created_session", String.valueOf(sessionId != null)));
    }

    public final void logStart() {
        BundleChecker.logEvent("native_magic_link_start");
    }

    public final void logTicketExchangeSuccess(AuthFlowType state, String sessionId) {
        Preconditions.checkParameterNotNull(state, "state");
        // Like session activation, this records whether a session ID exists, not the ID.
        BundleChecker.logEvent("native_magic_link_ticket_exchange_success", Pairs.of("state", BundleChecker.stateLabel(state)), Pairs.of("has_created_session", String.valueOf(sessionId != null)));
    }

    public final void logTicketReceived(AuthFlowType state) {
        Preconditions.checkParameterNotNull(state, "state");
        BundleChecker.logEvent("native_magic_link_ticket_received", Pairs.of("state", BundleChecker.stateLabel(state)));
    }
}
