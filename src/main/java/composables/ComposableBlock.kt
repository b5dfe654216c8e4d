// Stands for androidx.compose.runtime.internal.ComposableLambda.
package composables

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Blocks are equal only when they wrap the very same lambda object, and they hash by that object's
 * identity to match.
 */
class ComposableBlock(val lambda: ComposableLambda) {
    override fun equals(other: Any?): Boolean = other is ComposableBlock && other.lambda === lambda

    override fun hashCode(): Int = System.identityHashCode(lambda)
}
