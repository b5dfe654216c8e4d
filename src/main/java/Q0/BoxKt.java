// Stands for androidx.compose.foundation.layout.BoxKt: i = maybeCachedBoxMeasurePolicy.
package Q0;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxKt {
    private BoxKt() {
    }

    /**
     * Returns the library's measure policy for a Box with this alignment. propagateMinConstraints
     * decides whether children receive the Box's minimum constraints.
     */
    public static MeasurePolicy i(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
