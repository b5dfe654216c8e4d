// Stands for androidx.compose.runtime.RecomposeScopeImplKt: update = updateChangedFlags.
package runtime;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    /**
     * Returns updateChangedFlags(flags) as is, adding no masking or shifting of its own.
     */
    public static int update(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
