/*
 * Constraint controller for work needing an unmetered network, sharing the connectivity stop
 * reason with NetworkConnectedController. It claims specs requiring UNMETERED, and also
 * TEMPORARILY_UNMETERED on API 30 and above. It holds work whenever the tracked NetworkState is
 * disconnected or metered.
 */
package work.constraints;

import Oh.Intrinsics;

import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import android.os.Build;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

public final class NetworkNotMeteredController extends ConstraintController {
    private final int constraintId;

    public NetworkNotMeteredController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.h(tracker, "tracker");
        // Same id as NetworkConnectedController, so stops from either controller report the
        // connectivity reason.
        this.constraintId = WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
    }

    @Override // work.constraints.ConstraintController
    public int getConstraintId() {
        return this.constraintId;
    }

    @Override // work.constraints.ConstraintController
    public boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.h(workSpec, "workSpec");
        NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
        // Because of the SDK check, a TEMPORARILY_UNMETERED spec is not claimed here below API 30.
        return networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override // work.constraints.ConstraintController
    public boolean isConstrained(Object obj) {
        return isConstrainedBy((NetworkState) obj);
    }

    public boolean isConstrainedBy(NetworkState value) {
        Intrinsics.h(value, "value");
        // Work runs only when isConnected() is true and isMetered() is false. Either other case constrains it.
        return !value.isConnected() || value.isMetered();
    }
}
