/*
 * Draws a profile section's divider, which is the same line AuthDivider draws.
 */
package components

import androidx.compose.runtime.Composable
import divider.Dividers

/** The line under a profile section ([Dividers.standard]). */
object SectionDivider {
    @Composable
    fun Content() = Dividers.standard()
}
