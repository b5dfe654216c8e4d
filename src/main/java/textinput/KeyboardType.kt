// Stands for androidx.compose.ui.text.input.KeyboardType.Companion: getEmail/getPassword (f = Password) give the real values as ints (the real getters are mangled).
package textinput

import androidx.compose.ui.text.input.KeyboardType as RealKeyboardType

class KeyboardType private constructor() {
    companion object {
        /**
         * The lookup table for of; a keyboard type not listed here comes back as Text.
         */
        private val all = listOf(
            RealKeyboardType.Text, RealKeyboardType.Ascii, RealKeyboardType.Number, RealKeyboardType.Phone, RealKeyboardType.Uri,
            RealKeyboardType.Email, RealKeyboardType.Password, RealKeyboardType.NumberPassword, RealKeyboardType.Decimal,
        )

        // A value class's hash is its int value.
        val email: Int get() = RealKeyboardType.Email.hashCode()
        val password: Int get() = RealKeyboardType.Password.hashCode()

        /**
         * f is another name for password and gives the same int.
         */
        fun f(): Int = password

        /**
         * Scans the table for the type whose int equals value, so of(email) gives Email. An int
         * that matches none of them yields Text instead of failing.
         */
        fun of(value: Int): RealKeyboardType = all.firstOrNull { it.hashCode() == value } ?: RealKeyboardType.Text
    }
}
