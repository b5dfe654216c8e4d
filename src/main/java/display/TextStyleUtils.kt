/*
 * Lets Java code call the emphasized() extension on a TextStyle as a static method.
 */
package display

import androidx.compose.ui.text.TextStyle
import ui.core.text.emphasized

/** [emphasized] as the account page calls it. */
object TextStyleUtils {
    @JvmStatic
    fun emphasize(style: TextStyle): TextStyle = style.emphasized()
}
