// Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt: setRole = the role setter.
package semantics

import androidx.compose.ui.semantics.role

object SemanticsSetters {
    /**
     * Unwraps both arguments and writes the library role onto the real receiver.
     */
    @JvmStatic fun setRole(receiver: SemanticsReceiver, role: UiRole) {
        receiver.real.role = role.real
    }
}
