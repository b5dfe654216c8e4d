// Stands for androidx.compose.ui.text.input.KeyboardType: b = its Companion, f = Phone as the Int the value class holds.
package J2

import androidx.compose.ui.text.input.KeyboardType

class z_2 private constructor() {
    class Names internal constructor() {
        /**
         * KeyboardType is a value class. unbox-impl, looked up by reflection on every call,
         * returns the Int inside Phone.
         */
        fun f(): Int = KeyboardType::class.java.getMethod("unbox-impl").invoke(KeyboardType.Phone) as Int
    }

    companion object {
        @JvmField
        val b = Names()
    }
}
