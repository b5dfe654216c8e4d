// Stands for androidx.compose.runtime.Updater under its other minified name: b = constructor, f = set, c = set (Int), d = init.
package z1

import androidx.compose.runtime.Updater as RealUpdater

/**
 * Updater helpers that take an r_2. b returns the composer unchanged. f, c and d build a runtime
 * Updater on its real composer, then call set or init.
 */
object P2_2 {
    @JvmStatic fun b(composer: r_2): r_2 = composer

    @JvmStatic fun <T, V> f(composer: r_2, value: V, block: T.(V) -> Unit) = RealUpdater<T>(composer.real).set(value, block)

    @JvmStatic fun <T> c(composer: r_2, value: Int, block: T.(Int) -> Unit) = RealUpdater<T>(composer.real).set(value, block)

    @JvmStatic fun <T> d(composer: r_2, block: T.() -> Unit) = RealUpdater<T>(composer.real).init(block)
}
