// Stands for androidx.compose.material3.IconKt under its other minified name: d = Icon(Painter) (IconKt.d).
package t1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class y7_2 {
    private y7_2() {
    }

    /**
     * Passes painter, description, modifier, a packed tint colour and the Compose masks unchanged
     * to IconKt.d, so it draws exactly what d draws.
     */
    public static void d(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        IconKt.d(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
