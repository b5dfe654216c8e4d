// Stands for androidx.compose.runtime.ComposablesKt under its other minified name: a = getCurrentCompositeKeyHashCode, c = invalidApplier.
package z1;

public final class m_2 {
    private m_2() {
    }

    public static long a(androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }

    public static void c() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
