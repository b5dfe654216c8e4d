package work.constraints;

import Oh.Intrinsics;

import Z4.NetworkType;

import android.os.Build;

import b5.NetworkState;

import d5.ConstraintTracker;

import e5.WorkSpec;

public final class NetworkConnectedController extends ConstraintController {
    private final int constraintId;

    public NetworkConnectedController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.h(tracker, "tracker");
        // Same identifier 7 as NetworkNotMeteredController.
        this.constraintId = 7;
    }

    @Override // work.constraints.ConstraintController
    public int getConstraintId() {
        return this.constraintId;
    }

    @Override // work.constraints.ConstraintController
    public boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.h(workSpec, "workSpec");
        // Only an exact CONNECTED requirement matches. Other network types do not.
        return workSpec.j.d() == NetworkType.CONNECTED;
    }

    @Override // work.constraints.ConstraintController
    public boolean isConstrained(Object obj) {
        return isConstrainedBy((NetworkState) obj);
    }

    public boolean isConstrainedBy(NetworkState value) {
        Intrinsics.h(value, "value");
        // From API 26, both a() and d() must be true for work to run. Older releases require only
        // a().
        if (Build.VERSION.SDK_INT >= 26) {
            return (value.a() && value.d()) ? false : true;
        }
        return !value.a();
    }
}
