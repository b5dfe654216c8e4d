// Stands for androidx.compose.foundation.layout.RowKt: b = rowMeasurePolicy.
package Q0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowKt {
    private RowKt() {
    }

    /**
     * Returns the measure policy that places children side by side by arrangement and aligns each
     * one vertically by alignment. The composer and changed flags go through because the library
     * function is composable.
     */
    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
