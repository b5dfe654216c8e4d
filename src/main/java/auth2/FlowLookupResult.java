/*
 * Represents the three outcomes a pending-flow lookup can report: Found with a non-null
 * PendingFlow, Mismatch carrying an expected flow id that may be null, and None with no data. The
 * sealed permits clause restricts implementations to these nested classes, so a switch over the
 * type can be exhaustive. FlowListener offers one callback per outcome.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;

public sealed interface FlowLookupResult permits FlowLookupResult.FlowLookupFound, FlowLookupResult.FlowLookupMismatch, FlowLookupResult.FlowLookupNone {


    final class FlowLookupFound implements FlowLookupResult {

        private final PendingFlow flow;

        public FlowLookupFound(PendingFlow flow) {
            // A Found always wraps a flow; null fails here rather than later in equals or
            // hashCode.
            Intrinsics.checkNotNullParameter(flow, "flow");
            this.flow = flow;
        }

        public final PendingFlow getFlow() {
            return this.flow;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlowLookupFound)) {
                return false;
            }
            FlowLookupFound found = (FlowLookupFound) other;
            if (!Intrinsics.areEqual(this.flow, found.flow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.flow.hashCode();
        }

        @Override
        public String toString() {
            // The string is labelled Found rather than with the class name; Mismatch and None do
            // the same.
            return "Found(flow=" + this.flow + ")";
        }
    }

    final class FlowLookupMismatch implements FlowLookupResult {

        private final String expectedFlowId;

        /**
         * Unlike the other types here, this accepts null; equals and hashCode handle it, and a
         * null id hashes to 0.
         */
        public FlowLookupMismatch(String expectedFlowId) {
            this.expectedFlowId = expectedFlowId;
        }

        public final String getExpectedFlowId() {
            return this.expectedFlowId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlowLookupMismatch)) {
                return false;
            }
            FlowLookupMismatch mismatch = (FlowLookupMismatch) other;
            if (!Intrinsics.areEqual(this.expectedFlowId, mismatch.expectedFlowId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.expectedFlowId;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public String toString() {
            return "Mismatched(expectedFlowId=" + this.expectedFlowId + ")";
        }
    }

    final class FlowLookupNone implements FlowLookupResult {

        /**
         * Shared instance; the private constructor blocks new ones, though equals still accepts
         * any FlowLookupNone by type.
         */
        public static final FlowLookupNone instance = new FlowLookupNone();

        private FlowLookupNone() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlowLookupNone)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant suffices because every None is equal to every other and carries no
            // state.
            return 625654600;
        }

        @Override
        public String toString() {
            return "None";
        }
    }
}
