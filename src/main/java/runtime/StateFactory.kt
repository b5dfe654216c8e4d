// Stands for androidx.compose.runtime.SnapshotStateKt: mutableState = mutableStateOf (with defaults), updatedState = rememberUpdatedState.
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy

object StateFactory {
    /**
     * Bit 2 of mask swaps in structural equality whatever policy was passed; otherwise the given
     * policy is used, e.g. mask 0 keeps it and mask 2 ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun mutableState(value: Any?, policy: SnapshotMutationPolicy<*>?, mask: Int, marker: Any?): MutableStateRef =
        MutableStateRef(mutableStateOf(value, if (mask and 2 != 0) structuralEqualityPolicy() else policy as SnapshotMutationPolicy<Any?>))

    @JvmStatic
    @Composable
    fun updatedState(value: Any?): StateRef {
        // Keyed on the updated State, remember returns one StateRef across recompositions, while
        // the State itself carries each newest value.
        val state = rememberUpdatedState(value)
        return remember(state) { StateRef(state) }
    }
}
