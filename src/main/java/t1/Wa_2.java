// Stands for androidx.compose.material3.ProgressIndicatorKt under its other minified name: t = CircularProgressIndicator (ProgressIndicatorKt.t).
package t1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Wa_2 {
    private Wa_2() {
    }

    /**
     * Passes every argument unchanged to ProgressIndicatorKt.t: colours as packed longs, strokeCap
     * as an int, and the Compose masks. It therefore draws the same indicator.
     */
    public static void t(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        ProgressIndicatorKt.t(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults);
    }
}
