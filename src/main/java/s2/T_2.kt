// Stands for androidx.compose.ui.layout.MeasureScope: O0 = layout$default (the placement block gets a p0_2.a_2).
package s2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureScope

class T_2 internal constructor(val real: MeasureScope) {
    companion object {
        /**
         * A null alignmentLines becomes an empty map because layout needs a non-null one; the keys
         * are cast to AlignmentLine unchecked, and layout's result is wrapped in S_2.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun O0(scope: T_2, width: Int, height: Int, alignmentLines: Map<*, *>?, placement: Function1<Any?, Any?>, mask: Int, marker: Any?): S_2 =
            S_2(scope.real.layout(width, height, (alignmentLines ?: emptyMap<AlignmentLine, Int>()) as Map<AlignmentLine, Int>) { placement(p0_2.a_2(this)) })
    }
}
