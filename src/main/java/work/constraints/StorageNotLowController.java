package work.constraints;

import Oh.Intrinsics;

import e5.WorkSpec;

public final class StorageNotLowController extends ConstraintController {
    private final int constraintId;

    public StorageNotLowController(androidx.work.impl.constraints.trackers.ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.h(tracker, "tracker");
        this.constraintId = 9;
    }

    @Override // work.constraints.ConstraintController
    public int getConstraintId() {
        return this.constraintId;
    }

    @Override // work.constraints.ConstraintController
    public boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.h(workSpec, "workSpec");
        return workSpec.j.f();
    }

    /**
     * Work is constrained exactly when the tracked boolean is false. True lets it run.
     */
    public boolean isConstrainedBy(boolean value) {
        return !value;
    }

    @Override // work.constraints.ConstraintController
    public boolean isConstrained(Object obj) {
        // The tracker must report a Boolean. Any other type throws ClassCastException, and null
        // throws on unboxing.
        return isConstrainedBy(((Boolean) obj).booleanValue());
    }
}
