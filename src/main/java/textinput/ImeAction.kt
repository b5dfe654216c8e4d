// Stands for androidx.compose.ui.text.input.ImeAction.Companion: getGo, d = Next and b = Done give the real values as ints (the real getter is mangled).
package textinput

import androidx.compose.ui.text.input.ImeAction as RealImeAction

class ImeAction private constructor() {
    companion object {
        /**
         * The lookup table for of; an action not listed here can only come back as Default.
         */
        private val all = listOf(
            RealImeAction.Default, RealImeAction.None, RealImeAction.Go, RealImeAction.Search, RealImeAction.Send,
            RealImeAction.Previous, RealImeAction.Next, RealImeAction.Done,
        )

        // A value class's hash is its int value.
        val go: Int get() = RealImeAction.Go.hashCode()

        fun d(): Int = RealImeAction.Next.hashCode()

        fun b(): Int = RealImeAction.Done.hashCode()

        /**
         * Returns the first action whose int equals value, so of(d()) gives Next. An int that
         * matches none of them falls back to Default.
         */
        fun of(value: Int): RealImeAction = all.firstOrNull { it.hashCode() == value } ?: RealImeAction.Default
    }
}
