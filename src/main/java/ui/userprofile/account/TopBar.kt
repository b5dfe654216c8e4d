/*
 * Gives a top bar its back button as a composable lambda, built outside composition and drawn
 * wherever the bar places it.
 */
package ui.userprofile.account

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resourceids.R
import theme.AppTheme

/** The top bar's back button, as a navigation icon; disabled unless [enabled]. */
fun backNavigationIcon(enabled: Boolean, onBack: () -> Unit): @Composable () -> Unit = {
    IconButton(onClick = onBack, enabled = enabled) {
        // The auto-mirrored arrow flips for right-to-left layouts, and the back string describes
        // it for accessibility.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = AppTheme.colors.iconTint)
    }
}
