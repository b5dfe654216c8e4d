/*
 * Returns the given style with the sectionTitle extension applied.
 */
package styles

import androidx.compose.ui.text.TextStyle
import ui.core.text.sectionTitle

/** The section-title style ([sectionTitle]) as the devices section calls it. */
object TextStyles {
    @JvmStatic
    fun resolve(style: TextStyle): TextStyle = style.sectionTitle()
}
