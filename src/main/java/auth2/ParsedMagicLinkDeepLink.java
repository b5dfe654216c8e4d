/*
 * Immutable value holding a flow id and an approval token, both required non-null at construction.
 * Equality compares both strings, and hashCode combines them as flowId hash * 31 + token hash, so
 * equal instances hash alike and can serve as map keys.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedMagicLinkDeepLink {
    private final String flowId;

    private final String approvalToken;

    /**
     * A null in either argument throws before any field is set, so a partly built instance never
     * exists.
     */
    public ParsedMagicLinkDeepLink(String flowId, String approvalToken) {
        Intrinsics.checkNotNullParameter(flowId, "flowId");
        Intrinsics.checkNotNullParameter(approvalToken, "approvalToken");
        this.flowId = flowId;
        this.approvalToken = approvalToken;
    }

    public final String getApprovalToken() {
        return this.approvalToken;
    }

    public final String getFlowId() {
        return this.flowId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedMagicLinkDeepLink)) {
            return false;
        }
        ParsedMagicLinkDeepLink parsedMagicLinkDeepLink = (ParsedMagicLinkDeepLink) other;
        if (!Intrinsics.areEqual(this.flowId, parsedMagicLinkDeepLink.flowId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.approvalToken, parsedMagicLinkDeepLink.approvalToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.flowId.hashCode() * 31) + this.approvalToken.hashCode();
    }

    @Override
    public String toString() {
        return "ParsedMagicLinkDeepLink(flowId=" + this.flowId + ", approvalToken=" + this.approvalToken + ")";
    }
}
