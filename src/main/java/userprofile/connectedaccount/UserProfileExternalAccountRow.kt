/*
 * Renders one connected external account as a row: a logo and provider name, then either the email
 * address or, when the account's verification carries an error, a warning icon with the error
 * message, plus an overflow menu to reconnect or remove the account. When the row may manage the
 * account, it observes ConnectedAccountViewModel state, passes any Error state to onError and then
 * resets it, and sends menu choices to the view model's reconnect and remove calls. The logo comes
 * from a theme-aware URL resolved from the account's OAuth key, with a placeholder drawable chosen
 * by whether the provider is the custom one.
 */
package userprofile.connectedaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.image.compose.AsyncImage
import kotlinx.collections.immutable.persistentListOf
import auth.ExternalAccount
import auth.toOAuthKey
import components.Spacers
import dimens.logoSize
import dimens.menuButtonSize
import dimens.rowStartPadding
import dimens.smallRadius
import dimens.smallSpacing
import dimens.tinySpacing
import logo.themedLogoUrl
import menu.DropdownAction
import ui.core.menu.ItemMoreMenu
import clerk.oauth.OAuthProvider
import clerk.oauth.OAuthProviderHelpers
import theme.AppTheme
import ui.R

/**
 * The default view model is obtained only when canManage is true. With canManage false it is null,
 * so no state is observed and no menu is built.
 */
@Composable
internal fun UserProfileExternalAccountRow(
    externalAccount: ExternalAccount,
    modifier: Modifier = Modifier,
    canManage: Boolean = true,
    viewModel: ConnectedAccountViewModel? =
        if (canManage) viewModel<ConnectedAccountViewModel>() else null,
    showBadge: Boolean = true,
    onError: (String) -> Unit,
) {
    if (canManage && viewModel != null) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val context = LocalContext.current
        // Keyed on state, so the effect reruns on each new state value. An Error is reported with
        // its message, or the generic error string when the message is null, and resetState is
        // called right after so the error is cleared once reported.
        LaunchedEffect(state) {
            if (state is ConnectedAccountViewModel.State.Error) {
                onError(
                    (state as ConnectedAccountViewModel.State.Error).message
                        ?: context.getString(R.string.generic_error)
                )
                viewModel.resetState()
            }
        }
    }

    val isInspectionMode = LocalInspectionMode.current

    // The caller's modifier is chained after the row's own full width, background and paddings, so
    // it adds to that styling and acts inside the padding instead of replacing it.
    Row(
        modifier =
        Modifier.fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(start = rowStartPadding)
            .padding(vertical = smallSpacing)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        externalAccount.emailWithAccountBadge(showBadge = showBadge)
        // The weighted spacer takes all remaining width, which pushes the menu, or its placeholder
        // spacer, to the trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        // The action menu is not shown in inspection mode (previews).
        if (!isInspectionMode) {
            if (canManage && viewModel != null) {
                // Reconnect is offered while the account's verification carries an error; Remove
                // is always offered.
                ItemMoreMenu(
                    actions =
                    persistentListOf(
                        DropdownAction(
                            action = ExternalAccountAction.Reconnect,
                            label = stringResource(R.string.reconnect),
                            enabled = externalAccount.verification?.error != null,
                        ),
                        DropdownAction(
                            action = ExternalAccountAction.Remove,
                            label = stringResource(R.string.remove),
                            destructive = true,
                        ),
                    ),
                    onItemClick = {
                        when (it) {
                            // Reconnect needs only the provider key derived from the account,
                            // while remove is given the whole account.
                            ExternalAccountAction.Reconnect -> viewModel.reconnect(externalAccount.toOAuthKey())
                            ExternalAccountAction.Remove -> viewModel.remove(externalAccount)
                        }
                    }
                )
            } else {
                // A spacer the size of the menu button keeps read-only rows the same height and
                // width as rows that show the menu.
                Spacer(modifier = Modifier.size(menuButtonSize))
            }
        }
    }
}

@Composable
private fun ExternalAccount.emailWithAccountBadge(showBadge: Boolean) {
    // The custom provider gets its own drawable, and every other provider shares the generic
    // placeholder. The chosen placeholder is shown when no logo image is loaded.
    val placeholderImage =
        if (this.toOAuthKey() == OAuthProvider.CUSTOM) {
            painterResource(id = R.drawable.ic_custom_provider)
        } else {
            painterResource(id = R.drawable.ic_provider_placeholder)
        }

    Column {
        Row(horizontalArrangement = Arrangement.spacedBy(tinySpacing)) {
            ExternalAccountLogo(
                externalAccount = this@emailWithAccountBadge,
                showBadge = showBadge,
                placeholder = placeholderImage,
            )
            // The displayed name comes from the provider key, not from any field stored on the
            // account.
            Text(
                text = OAuthProviderHelpers.getDataName(this@emailWithAccountBadge.toOAuthKey()),
                color = AppTheme.colors.foreground,
                style = AppTheme.typography.bodyMedium,
            )
        }
        Spacers.SmallVertical()
        // A verification error replaces the email line entirely, so an account in error never
        // shows its address here.
        if (this@emailWithAccountBadge.verification?.error != null) {
            Row(horizontalArrangement = Arrangement.spacedBy(tinySpacing)) {
                Box(
                    modifier =
                    Modifier.size(logoSize)
                        .background(AppTheme.computedColors.muted, RoundedCornerShape(smallRadius)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_warning),
                        contentDescription = null,
                        modifier = Modifier.size(smallSpacing),
                        tint = AppTheme.colors.danger,
                    )
                }
                // If the error has no message, only the warning icon is shown in this line.
                this@emailWithAccountBadge.verification?.error?.message?.let {
                    Text(
                        text = it,
                        color = AppTheme.colors.error,
                        style = AppTheme.typography.bodyMedium,
                    )
                }
            }
        } else {
            Text(
                text = this@emailWithAccountBadge.emailAddress,
                color = AppTheme.colors.mutedForeground,
                style = AppTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun ExternalAccountLogo(
    externalAccount: ExternalAccount,
    showBadge: Boolean,
    placeholder: Painter,
) {
    // With showBadge false, no remote image is requested and only the placeholder drawable is
    // drawn.
    if (showBadge) {
        // The model is null when the provider name cannot be resolved. The placeholder is passed
        // as the fallback for that case.
        AsyncImage(
            model = externalAccount.externalAccountLogoUrl(),
            contentDescription = null,
            modifier = Modifier.size(logoSize),
            fallback = placeholder,
        )
    } else {
        Image(
            painter = placeholder,
            contentDescription = null,
            modifier = Modifier.size(logoSize),
        )
    }
}

/**
 * Resolves a provider name from the OAuth key and builds a themed logo URL from it, passing the
 * current dark-theme flag. It returns null when no name resolves. Because isSystemInDarkTheme is
 * read during composition, a theme change yields a different URL.
 */
@Composable
private fun ExternalAccount.externalAccountLogoUrl(): String? =
    OAuthProviderHelpers.resolveProviderName(toOAuthKey())
        ?.let {
            themedLogoUrl(
                it,
                isSystemInDarkTheme(),
            )
        }
