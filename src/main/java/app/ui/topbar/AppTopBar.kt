/*
 * Draws a 56 dp row holding an optional back button, an optional logo and the title, coloured from
 * AppTheme unless a background colour is passed.
 */
package app.ui.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resourceids.R
import theme.AppTheme

/** A screen's top bar: a back arrow when asked, the app's logo when asked, and the title. */
@Composable
fun AppTopBar(
    title: String,
    backgroundColor: Color = Color.Unspecified,
    onBackPressed: () -> Unit = {},
    hasLogo: Boolean = false,
    hasBackButton: Boolean = true,
) {
    val colors = AppTheme.colors
    // Color.Unspecified, the default, stands for no colour given and selects the theme background;
    // any other colour is used as is.
    Row(
        Modifier.fillMaxWidth().height(56.dp).background(if (backgroundColor == Color.Unspecified) colors.background else backgroundColor)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (hasBackButton) {
            IconButton(onClick = onBackPressed) {
                // The auto-mirrored arrow flips in right-to-left layouts, and the back string
                // gives the button its spoken label.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = colors.iconTint)
            }
        }
        // Tint Unspecified keeps the logo drawable's own colours; the null description leaves it
        // out of accessibility.
        if (hasLogo) Icon(painterResource(R.drawable.ic_logo), null, Modifier.size(24.dp), tint = Color.Unspecified)
        // The title takes the foreground colour and title style whatever background is passed.
        Text(title, Modifier.padding(horizontal = 12.dp), color = colors.foreground, style = AppTheme.typography.title)
    }
}
