/*
 * Both gaps are the same medium vertical spacer, so the space above and below an input is equal.
 */
package components

import androidx.compose.runtime.Composable
import spacing.Spacers

/** The gaps around a profile form's input. */
object InputSpacing {
    @Composable
    fun SpaceBeforeInput() = Spacers.MediumVertical()

    @Composable
    fun SpaceAfterInput() = Spacers.MediumVertical()
}
