// Stands for androidx.compose.runtime.ScopeUpdateScope: a = updateScope; the block gets a z1.Composer.
package z1

import androidx.compose.runtime.ScopeUpdateScope as RealScope

/**
 * Wraps a runtime restart scope. a() registers block, which on recomposition receives Composer.of
 * of the runtime composer and the changed flags. It is open so g2_2 can override it.
 */
open class ScopeUpdateScope(protected val real: RealScope) {
    open fun a(block: Function2<Any?, Any?, Any?>) = real.updateScope { c, changed -> block.invoke(Composer.of(c), changed) }
}
