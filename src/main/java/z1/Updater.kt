// Stands for androidx.compose.runtime.Updater: b = constructor, f = set, d = init.
package z1

import androidx.compose.runtime.Updater as RealUpdater

object Updater {
    @JvmStatic fun b(composer: Composer): Composer = composer

    @JvmStatic fun <T, V> f(composer: Composer, value: V, block: T.(V) -> Unit) = RealUpdater<T>(composer.real).set(value, block)

    @JvmStatic fun <T> f(composer: Composer, value: Int, block: T.(Int) -> Unit) = RealUpdater<T>(composer.real).set(value, block)

    @JvmStatic fun <T> d(composer: Composer, block: T.() -> Unit) = RealUpdater<T>(composer.real).init(block)
}
