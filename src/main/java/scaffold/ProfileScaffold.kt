/*
 * Lays the profile page out as one full-size column inside withTheme with no style, and reads
 * colours and type styles from AppTheme. The top bar, optional error text, scrolling content and
 * optional footer stack in that order, and only the content column takes the height left over.
 * Side padding for the error and the content comes from horizontalPadding, which defaults to
 * scaffoldSpacing, while the top bar keeps a fixed 4 dp inset. The only state kept here is the
 * scroll position remembered for the content.
 */
@file:JvmName("ProfileScaffold")

package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resourceids.R
import header.CloseButton
import theme.AppTheme
import theme.withTheme

/**
 * A profile page under the app theme: a top bar (the given navigation icon, else a back arrow when
 * [hasBackButton]; the logo when [hasLogo]; the title; [actions]; a close button when [onClose] is
 * given), the error message if any, the scrolling content, and the footer when [showFooter].
 */
@Composable
@JvmName("clerkThemedProfileScaffold")
fun clerkThemedProfileScaffold(
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
    onClose: (() -> Unit)? = null,
    hasLogo: Boolean = false,
    hasBackButton: Boolean = false,
    showFooter: Boolean = false,
    title: String,
    onBackPressed: () -> Unit = {},
    horizontalPadding: Dp = scaffoldSpacing,
    backgroundColor: Color? = null,
    footer: (@Composable () -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) = withTheme(null) {
    val colors = AppTheme.colors
    // backgroundColor replaces the theme background only when non-null.
    Column(modifier.fillMaxSize().background(backgroundColor ?: colors.background)) {
        Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // A given navigationIcon wins, so the back arrow is left out even when hasBackButton
            // is true.
            if (navigationIcon != null) {
                navigationIcon()
            } else if (hasBackButton) {
                IconButton(onClick = onBackPressed) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = colors.iconTint)
                }
            }
            // Color.Unspecified leaves the logo untinted, in its own colours.
            if (hasLogo) Icon(painterResource(R.drawable.ic_logo), null, Modifier.size(24.dp), tint = Color.Unspecified)
            // weight(1f) gives the title all the width the icons and actions leave, so the actions
            // and the close button sit at the end.
            Text(title, Modifier.weight(1f).padding(horizontal = 12.dp), color = colors.foreground, style = AppTheme.typography.title)
            actions?.invoke(this)
            if (onClose != null) CloseButton(onClose)
        }
        if (errorMessage != null) {
            Text(errorMessage, Modifier.padding(horizontal = horizontalPadding), color = colors.danger, style = AppTheme.typography.body)
        }
        // weight(1f) hands this column whatever height the bar, error and footer leave, which
        // keeps the footer at the bottom while the content scrolls; padding placed after
        // verticalScroll pads the scrolled content.
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = horizontalPadding), content = content)
        if (showFooter && footer != null) footer()
    }
}
