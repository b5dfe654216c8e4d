/*
 * Immutable value holding three non-null strings whose names match the last three arguments of
 * MagicLinkAnalytics.logCompleteRequested. Each constructor argument is null-checked before it is
 * assigned, so the getters, equals, hashCode and toString can dereference the fields without
 * guards. Two instances are equal exactly when all three strings are equal, and the hash is
 * consistent with that.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;

final class CompletionRequestLogDetails {
    private final String pendingLookupOutcome;

    private final String pendingState;

    private final String expectedFlowId;

    /**
     * A null argument makes the Kotlin check throw, naming the offending parameter, before any
     * field is set.
     */
    public CompletionRequestLogDetails(String pendingLookupOutcome, String pendingState, String expectedFlowId) {
        Intrinsics.checkNotNullParameter(pendingLookupOutcome, "pendingLookupOutcome");
        Intrinsics.checkNotNullParameter(pendingState, "pendingState");
        Intrinsics.checkNotNullParameter(expectedFlowId, "expectedFlowId");
        this.pendingLookupOutcome = pendingLookupOutcome;
        this.pendingState = pendingState;
        this.expectedFlowId = expectedFlowId;
    }

    public final String getExpectedFlowId() {
        return this.expectedFlowId;
    }

    public final String getPendingLookupOutcome() {
        return this.pendingLookupOutcome;
    }

    public final String getPendingState() {
        return this.pendingState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletionRequestLogDetails)) {
            return false;
        }
        CompletionRequestLogDetails completionRequestLogDetails = (CompletionRequestLogDetails) other;
        if (!Intrinsics.areEqual(this.pendingLookupOutcome, completionRequestLogDetails.pendingLookupOutcome)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingState, completionRequestLogDetails.pendingState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expectedFlowId, completionRequestLogDetails.expectedFlowId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three string hashes with multiplier 31 in field order, so hashes a, b and c
        // give (a*31 + b)*31 + c; swapping two field values usually changes the result.
        return (((this.pendingLookupOutcome.hashCode() * 31) + this.pendingState.hashCode()) * 31) + this.expectedFlowId.hashCode();
    }

    @Override
    public String toString() {
        return "CompletionRequestLogDetails(pendingLookupOutcome=" + this.pendingLookupOutcome + ", pendingState=" + this.pendingState + ", expectedFlowId=" + this.expectedFlowId + ")";
    }
}
