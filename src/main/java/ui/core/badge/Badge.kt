/*
 * Draws the badge as a single Text whose modifier paints the rounded background; the style only
 * picks the colours.
 */
package ui.core.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** The looks of a badge: Secondary is muted, Warning in the warning colour. */
enum class BadgeStyle { Secondary, Warning }

/** A short label on a row ("Primary", "Unverified"), in a small rounded box. */
@Composable
fun Badge(text: String, style: BadgeStyle = BadgeStyle.Secondary, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors
    val warning = style == BadgeStyle.Warning
    // Background comes before padding, so the colour also fills the 6dp by 2dp inset. Warning puts
    // warning-coloured text on the warning colour at 15% alpha; Secondary puts mutedForeground
    // text on muted.
    Text(
        text,
        modifier.background(if (warning) colors.warning.copy(alpha = 0.15f) else colors.muted, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = if (warning) colors.warning else colors.mutedForeground,
        style = AppTheme.typography.caption,
    )
}
