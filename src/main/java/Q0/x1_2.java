// Stands for androidx.compose.foundation.layout.SpacerKt under its other minified name: a = Spacer.
package Q0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class x1_2 {
    private x1_2() {
    }

    /**
     * Unwraps a T1.m_2 modifier to the Compose modifier it holds, then emits a Spacer; any other
     * modifier passes unchanged.
     */
    public static void a(Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(T1.m_2.unwrap(modifier), composer, changed);
    }
}
