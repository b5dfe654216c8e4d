// Stands for androidx.compose.foundation.lazy.LazyItemScope under its minified name; it is that scope itself.
package S0

import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Every item-scope call goes to the wrapped LazyItemScope, so item modifiers behave as in the real
 * scope.
 */
class e_2(scope: LazyItemScope) : LazyItemScope by scope
