// Stands for androidx.compose.runtime.RecomposeScopeImplKt under its other minified name: a = updateChangedFlags.
package z1;

public final class J1_2 {
    private J1_2() {
    }

    public static int a(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
