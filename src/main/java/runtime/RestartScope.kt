// Stands for androidx.compose.runtime.ScopeUpdateScope: update = updateScope; the block gets a UiComposer.
package runtime

import androidx.compose.runtime.ScopeUpdateScope

class RestartScope(private val real: ScopeUpdateScope) {
    /**
     * Each composer the library passes back is wrapped by UiComposer.of before block runs;
     * updateScope's result is returned.
     */
    fun update(block: Function2<Any?, Any?, Any?>) = real.updateScope { c, changed -> block.invoke(UiComposer.of(c), changed) }
}
