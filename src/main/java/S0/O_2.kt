// Stands for androidx.compose.foundation.lazy.LazyListScope under its minified name; it is that scope itself.
package S0

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Every scope call goes to the wrapped LazyListScope, so items land in the real column.
 */
class O_2(scope: LazyListScope) : LazyListScope by scope
