/*
 * Delegates to AuthDivider, so both dividers change together.
 */
package divider

import androidx.compose.runtime.Composable

/** The thin line between a profile screen's sections ([AuthDivider.divider]). */
object Dividers {
    @Composable
    fun standard() = AuthDivider.divider()
}
