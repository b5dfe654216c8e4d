// Stands for androidx.compose.runtime.RecomposeScopeImplKt: a = updateChangedFlags.
package z1;

/**
 * Passes a group's changed flags to the runtime's updateChangedFlags and returns the result
 * unchanged.
 */
public final class RecomposeScopeImplKt {
    private RecomposeScopeImplKt() {
    }

    public static int a(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
