// Stands for androidx.compose.foundation.lazy.LazyDslKt under its minified name: c = LazyColumn, whose content gets its scope as an O_2.
@file:JvmName("d_2")

package S0

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Forwards every argument to LazyColumn in the same order. content runs with the column's scope
 * wrapped in an O_2, which sends each item call back to that scope. With reverseLayout true and no
 * arrangement given, items stack from the bottom. The state and the overscroll effect are
 * remembered at the call site, so they survive recomposition. Passing null for overscrollEffect
 * gives the column no overscroll effect.
 */
@Composable
fun c(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: (O_2) -> Unit,
) = LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
    userScrollEnabled, overscrollEffect) { content(O_2(this)) }
