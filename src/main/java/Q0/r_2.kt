// Stands for androidx.compose.foundation.layout.BoxKt under its other minified name: i = maybeCachedBoxMeasurePolicy (as an s2.Q_2).
package Q0

import androidx.compose.ui.Alignment
import s2.Q_2

object r_2 {
    /**
     * Reuses BoxKt.i and passes its measure policy through s2.Q_2.of, so callers receive a Q_2.
     */
    @JvmStatic fun i(alignment: Alignment, propagateMinConstraints: Boolean): Q_2 = Q_2.of(BoxKt.i(alignment, propagateMinConstraints))
}
