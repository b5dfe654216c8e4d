// Stands for androidx.compose.material3.MenuItemColors.
package material

import androidx.compose.material3.MenuItemColors

class MenuItemPalette(val real: MenuItemColors) {
    /**
     * Equal when wrapping equal MenuItemColors; hashCode follows real, so equal palettes hash
     * alike.
     */
    override fun equals(other: Any?): Boolean = other is MenuItemPalette && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
