// Stands for androidx.compose.material3.ExposedDropdownMenuAnchorType: Companion.primary = PrimaryNotEditable.
package material

import androidx.compose.material3.ExposedDropdownMenuAnchorType

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class AnchorKind private constructor(val real: ExposedDropdownMenuAnchorType) {
    companion object {
        /**
         * The private constructor leaves this the only source; PrimaryNotEditable marks an anchor
         * that opens the menu on click but takes no typing.
         */
        fun primary(): AnchorKind = AnchorKind(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
    }
}
