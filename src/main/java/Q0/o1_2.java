// Stands for androidx.compose.foundation.layout.RowKt under its other minified name: b = rowMeasurePolicy (as an s2.Q_2).
package Q0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class o1_2 {
    private o1_2() {
    }

    /**
     * Gives the row measure policy of RowKt.b through s2.Q_2.of, so callers receive a Q_2.
     * arrangement, alignment, composer and changed reach the library as given.
     */
    public static s2.Q_2 b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return s2.Q_2.of(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
