/*
 * Singleton that turns magic-link sign-in milestones into named analytics events, passing each to
 * EmailLinkSupport.logEvent, or logFailure for failures, as Pairs of strings. States become labels
 * through EmailLinkSupport.stateLabel, booleans become "true" or "false", and session ids are
 * reduced to whether one exists. The class holds no state, so its methods can be called in any
 * order.
 */
package auth2;

import android.net.Uri;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import uris.UriShapeFormatter;

public final class MagicLinkAnalytics {
    public static final MagicLinkAnalytics instance = new MagicLinkAnalytics();

    private MagicLinkAnalytics() {
    }

    public final void logCompleteApiStarted(AuthFlowType state, boolean hasAttestation) {
        Intrinsics.checkNotNullParameter(state, "state");
        // hasAttestation is sent as the string "true" or "false".
        EmailLinkSupport.logEvent("native_magic_link_complete_api_started", TuplesKt.to("state", EmailLinkSupport.stateLabel(state)), TuplesKt.to("has_attestation", String.valueOf(hasAttestation)));
    }

    public final void logCompleteFailure(String reasonCode) {
        Intrinsics.checkNotNullParameter(reasonCode, "reasonCode");
        // Failures go through logFailure instead of logEvent, with the reason code as the only
        // attribute.
        EmailLinkSupport.logFailure("native_magic_link_complete_failure", TuplesKt.to("reason_code", reasonCode));
    }

    public final void logCompleteRequested(String flowId, String pendingLookupOutcome, String pendingState, String expectedFlowId) {
        Intrinsics.checkNotNullParameter(flowId, "flowId");
        Intrinsics.checkNotNullParameter(pendingLookupOutcome, "pendingLookupOutcome");
        Intrinsics.checkNotNullParameter(pendingState, "pendingState");
        Intrinsics.checkNotNullParameter(expectedFlowId, "expectedFlowId");
        // All four values must be non-null or the Kotlin checks throw, so callers need placeholder
        // strings for absent values.
        EmailLinkSupport.logEvent("native_magic_link_complete_requested", TuplesKt.to("flow_id", flowId), TuplesKt.to("pending_lookup", pendingLookupOutcome), TuplesKt.to("pending_state", pendingState), TuplesKt.to("expected_flow_id", expectedFlowId));
    }

    public final void logCompleteSuccess() {
        EmailLinkSupport.logEvent("native_magic_link_complete_success");
    }

    public final void logDeeplinkReceived(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Logs only the formatter's shape of the URI wrapped in braces, so a shape s is sent as
        // "{s}"; the URI itself is not logged.
        EmailLinkSupport.logEvent("native_magic_link_deeplink_received", TuplesKt.to("uri_shape", "{" + UriShapeFormatter.instance.format(uri) + "}"));
    }

    public final void logPendingFlowSaved(PendingFlow flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        Pair pair = TuplesKt.to("state", EmailLinkSupport.stateLabel(flow.getState()));
        String flowId = flow.getFlowId();
        // A null flow id is logged as "-". expires_in_ms is expiry minus the current time: expiry
        // 10000 at now 9400 gives "600", and an already expired flow gives a negative value.
        EmailLinkSupport.logEvent("native_magic_link_pending_flow_saved", pair, TuplesKt.to("flow_id", flowId == null ? "-" : flowId), TuplesKt.to("expires_in_ms", String.valueOf(flow.getExpiresAtMillis() - EmailLinkSupport.nowMillis())));
    }

    public final void logPrepareSuccess(AuthFlowType state, String flowId) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(flowId, "flowId");
        EmailLinkSupport.logEvent("native_magic_link_prepare_success", TuplesKt.to("state", EmailLinkSupport.stateLabel(state)), TuplesKt.to("flow_id", flowId));
    }

    public final void logSessionActivationStarted(AuthFlowType state, String sessionId) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only whether a session id is present is recorded: null gives "false" and any non-null id
        // gives "true"; the id itself is never logged.
        EmailLinkSupport.logEvent("native_magic_link_session_activation_started", TuplesKt.to("state", EmailLinkSupport.stateLabel(state)), TuplesKt.to("has_created_session", String.valueOf(sessionId != null)));
    }

    public final void logStart() {
        EmailLinkSupport.logEvent("native_magic_link_start");
    }

    public final void logTicketExchangeSuccess(AuthFlowType state, String sessionId) {
        Intrinsics.checkNotNullParameter(state, "state");
        EmailLinkSupport.logEvent("native_magic_link_ticket_exchange_success", TuplesKt.to("state", EmailLinkSupport.stateLabel(state)), TuplesKt.to("has_created_session", String.valueOf(sessionId != null)));
    }

    public final void logTicketReceived(AuthFlowType state) {
        Intrinsics.checkNotNullParameter(state, "state");
        EmailLinkSupport.logEvent("native_magic_link_ticket_received", TuplesKt.to("state", EmailLinkSupport.stateLabel(state)));
    }
}
