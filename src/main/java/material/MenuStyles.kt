// Stands for androidx.compose.material3.MenuDefaults: itemColors (6 colours).
package material

import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object MenuStyles {
    /**
     * Every colour defaults to Unspecified, and MenuDefaults.itemColors fills the Unspecified ones
     * from the theme, so itemColors(textColor = Color.Red) changes only the enabled text. It must
     * be called during composition.
     */
    @Composable
    @JvmName("itemColors")
    fun itemColors(
        textColor: Color = Color.Unspecified,
        leadingIconColor: Color = Color.Unspecified,
        trailingIconColor: Color = Color.Unspecified,
        disabledTextColor: Color = Color.Unspecified,
        disabledLeadingIconColor: Color = Color.Unspecified,
        disabledTrailingIconColor: Color = Color.Unspecified,
    ): MenuItemPalette = MenuItemPalette(
        MenuDefaults.itemColors(textColor, leadingIconColor, trailingIconColor, disabledTextColor, disabledLeadingIconColor, disabledTrailingIconColor),
    )
}
