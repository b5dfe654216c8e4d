// Stands for androidx.compose.runtime.ComposablesKt: a = getCurrentCompositeKeyHashCode, c = invalidApplier.
package z1;

/**
 * Static forwarders into the Compose runtime's ComposablesKt. They pass their arguments through
 * unchanged and add no state or checks of their own.
 */
public final class ComposablesKt {
    private ComposablesKt() {
    }

    public static long a(androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }

    public static void c() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
