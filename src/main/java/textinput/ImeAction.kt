// Stands for androidx.compose.ui.text.input.ImeAction.Companion: getGo gives the real value as an int (the real getter is mangled).
package textinput

import androidx.compose.ui.text.input.ImeAction as RealImeAction

class ImeAction private constructor() {
    companion object {
        private val all = listOf(
            RealImeAction.Default, RealImeAction.None, RealImeAction.Go, RealImeAction.Search, RealImeAction.Send,
            RealImeAction.Previous, RealImeAction.Next, RealImeAction.Done,
        )

        // A value class's hash is its int value.
        val go: Int get() = RealImeAction.Go.hashCode()

        fun of(value: Int): RealImeAction = all.firstOrNull { it.hashCode() == value } ?: RealImeAction.Default
    }
}
