/*
 * WorkManager constraint controller for the battery-not-low requirement. It claims WorkSpecs that
 * require it, reports the battery-not-low stop reason, and treats a tracked value of false as
 * constraining the work.
 */
package work.constraints;

import Oh.Intrinsics;

import androidx.work.WorkInfo;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

public final class BatteryNotLowController extends ConstraintController {
    private final int constraintId;

    public BatteryNotLowController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.h(tracker, "tracker");
        this.constraintId = WorkInfo.STOP_REASON_CONSTRAINT_BATTERY_NOT_LOW;
    }

    @Override // work.constraints.ConstraintController
    public int getConstraintId() {
        return this.constraintId;
    }

    @Override // work.constraints.ConstraintController
    public boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.h(workSpec, "workSpec");
        return workSpec.constraints.requiresBatteryNotLow();
    }

    public boolean isConstrainedBy(boolean value) {
        // Inverts the tracked Boolean: true lets work run, false holds it back.
        return !value;
    }

    @Override // work.constraints.ConstraintController
    public boolean isConstrained(Object obj) {
        // The cast requires the tracker to emit Boolean values; any other type throws
        // ClassCastException.
        return isConstrainedBy(((Boolean) obj).booleanValue());
    }
}
