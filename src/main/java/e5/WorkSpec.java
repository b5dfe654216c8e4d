// Stands for androidx.work.impl.model.WorkSpec (final, so wrapped); j is its constraints.
package e5;

import androidx.work.NetworkType;

public final class WorkSpec {
    public final Constraints j;

    public WorkSpec(androidx.work.impl.model.WorkSpec workSpec) {
        this.j = new Constraints(workSpec.constraints);
    }

    // Stands for androidx.work.Constraints.
    public static final class Constraints {
        private final androidx.work.Constraints constraints;

        Constraints(androidx.work.Constraints constraints) {
            this.constraints = constraints;
        }

        public NetworkType d() {
            return constraints.getRequiredNetworkType();
        }

        public boolean f() {
            return constraints.requiresStorageNotLow();
        }

        public boolean g() {
            return constraints.requiresBatteryNotLow();
        }

        public boolean i() {
            return constraints.requiresCharging();
        }
    }
}
