// Stands for androidx.compose.runtime.ScopeUpdateScope under its other minified name: a = updateScope; the block gets a z1.r_2.
package z1

import androidx.compose.runtime.ScopeUpdateScope as RealScope

/**
 * Restart scope whose update block receives an r_2 instead of the base wrapper. r_2.l returns this
 * type.
 */
class g2_2(real: RealScope) : ScopeUpdateScope(real) {
    override fun a(block: Function2<Any?, Any?, Any?>) = real.updateScope { c, changed -> block.invoke(r_2.of(c), changed) }
}
