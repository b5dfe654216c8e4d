// Stands for androidx.compose.runtime.Updater: b = constructor, f = set, d = init (on this package's Composer or the real one).
package z1

import androidx.compose.runtime.Updater as RealUpdater
import androidx.compose.runtime.Composer as RealComposer

/**
 * Runs node updates through the runtime Updater, from either this package's Composer or a runtime
 * Composer. The two sets of overloads do the same work, and the wrapper ones take real first. b
 * returns its argument. f calls set, which applies block when the node is new or value differs
 * from the stored one. d calls init, which runs block only while the node is being inserted.
 */
object Updater {
    @JvmStatic fun b(composer: Composer): Composer = composer

    @JvmStatic fun <T, V> f(composer: Composer, value: V, block: T.(V) -> Unit) = RealUpdater<T>(composer.real).set(value, block)

    @JvmStatic fun <T> f(composer: Composer, value: Int, block: T.(Int) -> Unit) = RealUpdater<T>(composer.real).set(value, block)

    @JvmStatic fun <T> d(composer: Composer, block: T.() -> Unit) = RealUpdater<T>(composer.real).init(block)

    /**
     * The argument's static type picks the overload. A z1.Composer argument takes the wrapper
     * overloads above because its type is more specific.
     */
    @JvmStatic fun b(composer: RealComposer): RealComposer = composer

    @JvmStatic fun <T, V> f(composer: RealComposer, value: V, block: T.(V) -> Unit) = RealUpdater<T>(composer).set(value, block)

    @JvmStatic fun <T> f(composer: RealComposer, value: Int, block: T.(Int) -> Unit) = RealUpdater<T>(composer).set(value, block)

    @JvmStatic fun <T> d(composer: RealComposer, block: T.() -> Unit) = RealUpdater<T>(composer).init(block)
}
