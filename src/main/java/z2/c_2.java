// Stands for androidx.compose.ui.res.PainterResources_androidKt under its other minified name: c = painterResource.
package z2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

public final class c_2 {
    private c_2() {
    }

    public static Painter c(int id, Composer composer, int changed) {
        return PainterResources_androidKt.c(id, composer, changed);
    }
}
