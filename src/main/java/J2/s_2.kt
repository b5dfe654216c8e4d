// Stands for androidx.compose.ui.text.input.ImeAction: b = its Companion, b() = Done as the Int the value class holds.
package J2

import androidx.compose.ui.text.input.ImeAction

class s_2 private constructor() {
    class Names internal constructor() {
        /**
         * ImeAction is a value class, so reflection calls unbox-impl on Done to read the Int it
         * holds. The lookup is repeated on every call.
         */
        fun b(): Int = ImeAction::class.java.getMethod("unbox-impl").invoke(ImeAction.Done) as Int
    }

    companion object {
        @JvmField
        val b = Names()
    }
}
