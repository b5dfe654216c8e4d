// Stands for androidx.compose.ui.semantics.Role: Companion.dropdown = DropdownList.
package semantics

import androidx.compose.ui.semantics.Role

/**
 * Roles come only from the companion, since the constructor is private.
 */
class UiRole private constructor(val real: Role) {
    companion object {
        fun dropdown(): UiRole = UiRole(Role.DropdownList)
    }
}
