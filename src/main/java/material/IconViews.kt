// Stands for androidx.compose.material3.IconKt: icon = Icon(ImageVector).
package material

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import modifiers.UiModifier
import ui.core.menu.VectorImage

object IconViews {
    /**
     * Draws the vector through Material3 Icon. A null modifier becomes the empty Modifier, and
     * tint defaults to LocalContentColor at the call site; a null contentDescription marks the
     * icon as decorative for accessibility.
     */
    @JvmStatic
    @Composable
    @JvmName("icon")
    fun icon(image: VectorImage, contentDescription: String?, modifier: Modifier? = UiModifier.empty, tint: Color = LocalContentColor.current) =
        Icon(image.real, contentDescription, UiModifier.unwrap(modifier), tint)
}
