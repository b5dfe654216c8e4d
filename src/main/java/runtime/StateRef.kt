// Stands for androidx.compose.runtime.State; equal when they hold the same state.
package runtime

import androidx.compose.runtime.State

open class StateRef(open val state: State<Any?>) : State<Any?> by state {
    override fun equals(other: Any?): Boolean = other is StateRef && other.state === state

    /**
     * Identity hash of the held state, consistent with equals comparing states by reference.
     */
    override fun hashCode(): Int = System.identityHashCode(state)
}
