// Stands for androidx.compose.material3.ExposedDropdownMenuBoxScope: menuAnchor(modifier, type, enabled).
package material

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import modifiers.UiModifier

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class DropdownBoxReceiver(private val real: ExposedDropdownMenuBoxScope) {
    /**
     * menuAnchor exists only inside the box scope, so with(real) brings it in; put it on the field
     * that should open the menu.
     */
    fun menuAnchor(modifier: UiModifier, kind: AnchorKind, enabled: Boolean): UiModifier =
        with(real) { UiModifier.of(UiModifier.unwrap(modifier).menuAnchor(kind.real, enabled)) }

    /**
     * Receivers wrapping the same scope compare equal; hashCode matches.
     */
    override fun equals(other: Any?): Boolean = other is DropdownBoxReceiver && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
