// Stands for androidx.compose.runtime.internal.ComposableLambdaKt: rememberBlock = rememberComposableLambda; the block gets a UiComposer.
package composables

import androidx.compose.runtime.Composer
import runtime.UiComposer

object ComposableLambdas {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberBlock(key: Int, tracked: Boolean, block: Any, composer: UiComposer, changed: Int): ComposableBlock {
        // Blocks taking (composer, changed) or (param, composer, changed) are wrapped so that
        // UiComposer.of converts the Composer on every call and the wrapper returns Unit. Any
        // other block is passed on as it is.
        val wrapped: Any = when (block) {
            is Function2<*, *, *> -> { c: Composer, ch: Int -> (block as Function2<Any?, Any?, Any?>).invoke(UiComposer.of(c), ch); Unit }
            is Function3<*, *, *, *> -> { p: Any?, c: Composer, ch: Int -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(p, UiComposer.of(c), ch); Unit }
            else -> block
        }
        // The underlying Composer, composer.real, goes to the remembering call, and the result is
        // wrapped in a ComposableBlock.
        return ComposableBlock(L1.ComposableLambdaKt.rememberComposableLambda(key, tracked, wrapped, composer.real, changed))
    }
}
