/*
 * Constraint controller for work that requires network type CONNECTED, reporting the connectivity
 * stop reason. isConstrained casts the tracked value to NetworkState and decides from its
 * connected and validated flags. The rule it applies depends on the platform API level.
 */
package work.constraints;

import Oh.Intrinsics;

import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import android.os.Build;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

public final class NetworkConnectedController extends ConstraintController {
    private final int constraintId;

    public NetworkConnectedController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.h(tracker, "tracker");
        this.constraintId = WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
    }

    @Override // work.constraints.ConstraintController
    public int getConstraintId() {
        return this.constraintId;
    }

    @Override // work.constraints.ConstraintController
    public boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.h(workSpec, "workSpec");
        // Exact match only: a spec requiring UNMETERED or any other network type is not claimed by
        // this controller.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override // work.constraints.ConstraintController
    public boolean isConstrained(Object obj) {
        return isConstrainedBy((NetworkState) obj);
    }

    public boolean isConstrainedBy(NetworkState value) {
        Intrinsics.h(value, "value");
        // From API 26, both isConnected() and isValidated() must be true for work to run. Older releases require only
        // isConnected().
        if (Build.VERSION.SDK_INT >= 26) {
            // For example, on API 26 and above a network that is connected but not validated
            // yields true, so work waits.
            return (value.isConnected() && value.isValidated()) ? false : true;
        }
        return !value.isConnected();
    }
}
