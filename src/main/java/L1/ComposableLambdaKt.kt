// Stands for androidx.compose.runtime.internal.ComposableLambdaKt: d = rememberComposableLambda (typed as the caller needs); the block gets a z1.Composer; rememberComposableLambda the same on the real composer.
package L1

import androidx.compose.runtime.Composer as RealComposer
import z1.Composer

object ComposableLambdaKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> d(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): T {
        // Blocks taking two, three or four parameters get a wrapper whose last two parameters are
        // the composer and the changed flags. The wrapper passes the runtime composer through
        // Composer.of, calls the block, and returns Unit. A block of any other arity is passed on
        // unwrapped.
        val wrapped: Any = when (block) {
            is Function2<*, *, *> -> { c: RealComposer, ch: Int -> (block as Function2<Any?, Any?, Any?>).invoke(Composer.of(c), ch); Unit }
            is Function3<*, *, *, *> -> { p: Any?, c: RealComposer, ch: Int -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(p, Composer.of(c), ch); Unit }
            is Function4<*, *, *, *, *> -> { p: Any?, q: Any?, c: RealComposer, ch: Int -> (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p, q, Composer.of(c), ch); Unit }
            else -> block
        }
        // The runtime receives composer.real. The unchecked cast hands back the remembered lambda
        // as whatever function type T the caller asks for.
        return RememberLambda.call(key, tracked, wrapped, composer.real, changed) as T
    }

    /** rememberComposableLambda on the real composer, typed as the caller needs (its block gets the real composer). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: RealComposer, changed: Int): T =
        RememberLambda.call(key, tracked, block, composer, changed) as T
}
