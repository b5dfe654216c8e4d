/*
 * Draws the auth screen inside a full-size Box: one padded Column stacks the header, identifier
 * and form, and the snackbar host is overlaid at the bottom center. Each optional part shows only
 * when its argument is set, and the column scrolls only when scrollable is true.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resourceids.R
import dimens.Dimens
import dimens.Spacing
import theme.AppTheme

/**
 * The layout of an auth screen: an optional back arrow, the title and subtitle, the identifier
 * being used with its edit button, then the form's content in a spaced column, and the snackbar
 * host at the bottom. While loading, a progress bar runs along the top.
 */
@Composable
@JvmName("AuthFormLayout")
fun AuthFormLayout(
    title: String,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState? = null,
    onBack: (() -> Unit)? = null,
    subtitle: String? = null,
    isLoading: Boolean = false,
    showBackButton: Boolean = true,
    centerAligned: Boolean = false,
    footer: (@Composable () -> Unit)? = null,
    identifier: String? = null,
    isEditEnabled: Boolean = true,
    onEditIdentifier: (() -> Unit)? = null,
    headerHeight: Dp = 0.dp,
    scrollable: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // Applies to the title and subtitle only; the identifier row always stays start-aligned.
    val align = if (centerAligned) TextAlign.Center else TextAlign.Start
    // The caller's modifier comes before fillMaxSize and background, so any padding it carries
    // shrinks the filled area.
    Box(modifier.fillMaxSize().background(colors.background)) {
        Column(
            Modifier.fillMaxSize()
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                .padding(horizontal = Spacing.horizontalPadding(), vertical = Spacing.verticalPadding()),
        ) {
            // Inside the padded column, so the bar is inset by the horizontal padding and scrolls
            // away with the content.
            if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            // showBackButton defaults to true, so the arrow really depends on onBack; with onBack
            // null it never shows.
            if (showBackButton && onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = colors.iconTint)
                }
            }
            // headerHeight defaults to 0.dp, so this spacer takes no room unless a height is
            // given.
            Spacer(Modifier.height(headerHeight))
            Text(title, Modifier.fillMaxWidth(), color = colors.foreground, style = typography.title, textAlign = align)
            if (subtitle != null) {
                Text(subtitle, Modifier.fillMaxWidth(), color = colors.mutedForeground, style = typography.body, textAlign = align)
            }
            // A null identifier hides the whole row; with onEditIdentifier null only the text
            // shows, and isEditEnabled false shows the button disabled.
            if (identifier != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(identifier, color = colors.foreground, style = typography.body)
                    if (onEditIdentifier != null) {
                        IconButton(onClick = onEditIdentifier, enabled = isEditEnabled) {
                            Icon(Icons.Filled.Edit, stringResource(R.string.edit_identifier), tint = colors.iconTint)
                        }
                    }
                }
            }
            Spacer(Modifier.height(Spacing.standard))
            // Dimens.spacing() is a plain number turned into dp; for example, 8 puts 8.dp between
            // the content's children but none before the first.
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dimens.spacing().dp)) { content() }
            // Invoked after the spaced column, so the footer gets no gap from
            // Arrangement.spacedBy.
            footer?.invoke()
        }
        // A later Box child, so the host overlays the column instead of taking layout space, and
        // stays at the bottom while the column scrolls.
        if (snackbarHostState != null) SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
