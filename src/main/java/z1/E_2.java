// Stands for androidx.compose.runtime.CompositionLocalKt: i = compositionLocalOf$default (mask bit 1: structural equality policy).
package z1;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * Creates composition locals through the runtime's compositionLocalOf and wraps each one in an
 * E1_2.
 */
public final class E_2 {
    private E_2() {
    }

    public static <T> E1_2<T> i(SnapshotMutationPolicy<T> policy, Function0<? extends T> defaultFactory, int mask, Object marker) {
        // Bit 1 of mask selects structural equality and ignores policy. For example, mask 1
        // discards any policy passed in, while mask 0 uses policy as given.
        SnapshotMutationPolicy<T> used = (mask & 1) != 0 ? SnapshotStateKt.<T>structuralEqualityPolicy() : policy;
        return new E1_2<>(CompositionLocalKt.compositionLocalOf(used, defaultFactory));
    }
}
