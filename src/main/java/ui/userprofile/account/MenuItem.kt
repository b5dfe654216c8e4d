/*
 * Draws one tappable account-page row: a resource icon and a title, spaced 12dp apart and centred
 * vertically, padded 14dp above and below across the full width.
 */
package ui.userprofile.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A row of the account page: an icon (tinted [iconColor], else the theme's icon tint) and a title. */
@Composable
@JvmName("MenuItem")
fun MenuItem(
    icon: Int,
    title: String,
    modifier: Modifier = Modifier,
    iconColor: Color = Color.Unspecified,
    iconSize: Dp = 20.dp,
    onClick: () -> Unit,
) {
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // icon is a drawable resource id loaded by painterResource. iconColor defaults to
        // Color.Unspecified, which fails isSpecified, so the theme's iconTint is used; any set
        // colour wins. The icon has no content description, so the title text is what
        // accessibility reads.
        Icon(painterResource(icon), null, Modifier.size(iconSize), tint = if (iconColor.isSpecified) iconColor else AppTheme.colors.iconTint)
        Text(title, color = AppTheme.colors.foreground, style = AppTheme.typography.body)
    }
}
