// Stands for androidx.compose.ui.res.PainterResources_androidKt: c = painterResource.
package z2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Static forwarder to Compose's painterResource. It passes the resource id, composer and changed
 * flags through unchanged, so it must be called during composition.
 */
public final class PainterResources_androidKt {
    private PainterResources_androidKt() {
    }

    public static Painter c(int id, Composer composer, int changed) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
