/*
 * Draws a horizontal line as thick as Dimens.borderWidth, one dp, in the theme's border colour.
 */
package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dimens.Dimens
import theme.AppTheme

/** The thin line between the parts of an auth form. */
object AuthDivider {
    @Composable
    fun divider() = HorizontalDivider(thickness = Dimens.borderWidth().dp, color = AppTheme.colors.border)
}
