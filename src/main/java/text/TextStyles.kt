/*
 * Both functions return the same result: the given style with the sectionTitle extension applied.
 */
package text

import androidx.compose.ui.text.TextStyle
import ui.core.text.sectionTitle

/** The section-title style ([sectionTitle]) as the phone and email sections call it. */
object TextStyles {
    @JvmStatic
    fun sectionTitleStyle(style: TextStyle): TextStyle = style.sectionTitle()

    @JvmStatic
    fun textStyleOf(style: TextStyle): TextStyle = style.sectionTitle()
}
