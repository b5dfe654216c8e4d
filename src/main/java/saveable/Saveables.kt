// Stands for androidx.compose.runtime.saveable.RememberSaveableKt: rememberSaved = rememberSaveable(inputs, init).
package saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import runtime.MutableStateRef

object Saveables {
    /** A MutableStateRef is saved as the real state it holds, which the saved-state registry accepts. */
    @JvmStatic
    @Composable
    fun rememberSaved(inputs: Array<Any?>, init: () -> Any?): Any? {
        // A null init result throws at !! because the saved value is typed as non-null Any.
        val saved = rememberSaveable<Any>(*inputs) { init().let { if (it is MutableStateRef) it.state else it }!! }
        // Keyed on the saved object, remember rewraps a saved MutableState once, so callers get a
        // MutableStateRef back and the same wrapper across recompositions; other values pass
        // through.
        @Suppress("UNCHECKED_CAST")
        return remember(saved) { if (saved is androidx.compose.runtime.MutableState<*>) MutableStateRef(saved as androidx.compose.runtime.MutableState<Any?>) else saved }
    }
}
