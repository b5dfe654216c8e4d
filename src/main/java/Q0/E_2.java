// Stands for androidx.compose.foundation.layout.ColumnKt under its other minified name: a = columnMeasurePolicy (as an s2.Q_2).
package Q0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class E_2 {
    private E_2() {
    }

    /**
     * Gives the same column measure policy as ColumnKt.a, but passes it through s2.Q_2.of so
     * callers receive a Q_2. composer and changed reach the library unchanged.
     */
    public static s2.Q_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return s2.Q_2.of(androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
