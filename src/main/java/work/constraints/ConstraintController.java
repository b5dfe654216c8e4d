/*
 * Base class for a single work constraint check. Subclasses say which work specs require the
 * constraint and which tracked values break it. isCurrentlyConstrained combines both against the
 * tracker's live state.
 */
package work.constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

/**
 * One work constraint: whether a work spec needs it, and whether a tracked state breaks it.
 */
public abstract class ConstraintController {
    /**
     * Supplies the state read on every isCurrentlyConstrained call; its value type is left open,
     * which is why isConstrained takes Object.
     */
    private final ConstraintTracker<?> tracker;

    public ConstraintController(ConstraintTracker<?> tracker) {
        this.tracker = tracker;
    }

    /** The stop reason (WorkInfo.STOP_REASON_CONSTRAINT_*) given when this constraint stops work. */
    public abstract int getConstraintId();

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(Object value);

    /** True when the work needs this constraint and the tracker's current system state does not meet it. */
    public boolean isCurrentlyConstrained(WorkSpec workSpec) {
        // The && short-circuits, so the tracker is never read for work that does not need this
        // constraint.
        return hasConstraint(workSpec) && isConstrained(tracker.readSystemState());
    }
}
