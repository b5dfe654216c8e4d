// Stands for androidx.compose.runtime.MutableState; equal when they hold the same state.
package runtime

import androidx.compose.runtime.MutableState

class MutableStateRef(override val state: MutableState<Any?>) : StateRef(state), MutableState<Any?> by state {
    /**
     * Reads and writes go straight to the held MutableState, so every ref over that state sees one
     * value.
     */
    override var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }
}
