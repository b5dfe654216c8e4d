// Stands for androidx.compose.runtime.Updater, whose members are mangled: create = the constructor, set, init.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as RealUpdater

object Updater {
    /**
     * create returns the composer as is; each set and init call wraps it in a library Updater on
     * the spot.
     */
    @JvmStatic fun create(composer: Composer): Composer = composer

    @JvmStatic fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = RealUpdater<T>(composer).set(value, block)

    /**
     * This overload routes Int values to the library's Int-typed set.
     */
    @JvmStatic fun <T> set(composer: Composer, value: Int, block: T.(Int) -> Unit) = RealUpdater<T>(composer).set(value, block)

    @JvmStatic fun <T> init(composer: Composer, block: T.() -> Unit) = RealUpdater<T>(composer).init(block)
}
