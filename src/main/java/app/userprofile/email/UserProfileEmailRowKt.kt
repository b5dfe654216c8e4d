/*
 * Draws one row for an email address in a user profile: badges and the address on the left, an
 * overflow menu of actions on the right. renderUserProfileEmailRow optionally gets a
 * UserProfileEmailViewModel, passes its error state to reportEmailRowError, then lays out
 * emailWithBadge and emailRowActions. Menu choices either call the view model (set as primary,
 * remove) or hand the address to the caller's onVerify callback. Both lock flags come from the
 * same ServerConfig check, which decides which entries stay hidden.
 */
package app.userprofile.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import config.ServerConfig
import app.resourceids.R
import app.security.mfa.EmailAddress
import app.security.mfa.isPrimary
import app.security.verification.Verification.Status
import kotlinx.collections.immutable.persistentListOf
import ui.core.badge.Badge
import ui.core.badge.BadgeStyle
import ui.core.dimens.badgeSpacing
import ui.core.dimens.menuButtonSize
import ui.core.dimens.rowStartPadding
import ui.core.dimens.rowVerticalPadding
import ui.core.menu.ItemMoreMenu
import ui.core.menu.ItemMoreMenuEntry
import ui.core.spacing.Spacers
import ui.core.theme.AppTheme

@Composable
private fun emailRowActions(
    emailAddress: EmailAddress,
    isVerifiable: Boolean,
    viewModel: UserProfileEmailViewModel?,
    onVerify: (EmailAddress) -> Unit
) {
    val primaryChangeLocked = ServerConfig.isEmailEditLocked()
    val removalLocked = ServerConfig.isEmailEditLocked()
    // A null verification counts as not verified, here and in the badge logic.
    val isVerified = emailAddress.verification?.state == Status.VERIFIED
    val isPrimary = emailAddress.isPrimary
    // Nothing is drawn in previews or when every menu entry would be hidden
    val shouldHideActions = LocalInspectionMode.current ||
        (removalLocked && (primaryChangeLocked || isPrimary || !isVerified) && isVerified)
    if (shouldHideActions) return

    // This check runs after the hide check, so a locked, verified row draws nothing rather than
    // this placeholder. The placeholder takes the menu button's size.
    if (!isVerifiable || viewModel == null) {
        Spacer(modifier = Modifier.size(menuButtonSize))
        return
    }

    val items = persistentListOf(
        ItemMoreMenuEntry(
            action = EmailAction.SetAsPrimary,
            label = stringResource(R.string.set_as_primary),
            isHidden = primaryChangeLocked || isPrimary || !isVerified
        ),
        ItemMoreMenuEntry(
            action = EmailAction.Verify,
            label = stringResource(R.string.verify),
            isHidden = isVerified
        ),
        ItemMoreMenuEntry(
            action = EmailAction.Remove,
            label = stringResource(R.string.remove),
            isDestructive = true,
            isHidden = removalLocked
        ),
    )
    // viewModel is known to be non-null here because of the early return above. Only Verify goes
    // back to the caller.
    ItemMoreMenu(items, { action ->
        when (action) {
            EmailAction.SetAsPrimary -> viewModel.setAsPrimary(emailAddress)
            EmailAction.Verify -> onVerify(emailAddress)
            EmailAction.Remove -> viewModel.removeEmailAddress(emailAddress)
        }
    })
}


@Composable
private fun emailWithBadge(
    isPrimary: Boolean,
    emailAddress: EmailAddress
) {
    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(badgeSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For example, a primary, verified address with no linked accounts shows only the
            // primary badge, while a null verification adds the unverified badge.
            if (isPrimary) {
                Badge(text = stringResource(R.string.primary), style = BadgeStyle.Secondary)
                Spacers.Small()
            }
            if (emailAddress.verification?.state != Status.VERIFIED) {
                Badge(text = stringResource(R.string.unverified), style = BadgeStyle.Warning)
                Spacers.Small()
            }
            if (!emailAddress.linkedAccounts.isNullOrEmpty()) {
                Badge(text = stringResource(R.string.linked), style = BadgeStyle.Secondary)
                Spacers.Small()
            }
        }
        Spacers.Small()
        Text(
            text = emailAddress.address,
            color = AppTheme.colors.foreground,
            style = AppTheme.typography.body
        )
    }
}

@Composable
fun reportEmailRowError(
    state: UserProfileEmailViewModel.State,
    onError: (String) -> Unit
) {
    // Any state that is not Error gives null, so the effect key falls back to null between errors.
    val stateMessage = (state as? UserProfileEmailViewModel.State.Error)?.message
    // Keying on the message means onError runs once each time the message changes. A repeated
    // identical message is reported again only if a non-error state came in between, for example
    // Error("x"), then Loading, then Error("x").
    LaunchedEffect(stateMessage) {
        if (stateMessage != null) {
            onError(stateMessage)
        }
    }
}

/**
 * The default viewModel argument is evaluated in composition and asks for a view model only when
 * isVerifiable is true, otherwise it is null.
 */
@Composable
fun renderUserProfileEmailRow(
    emailAddress: EmailAddress,
    onError: (String) -> Unit,
    onVerify: (EmailAddress) -> Unit,
    modifier: Modifier = Modifier,
    isVerifiable: Boolean = true,
    viewModel: UserProfileEmailViewModel? = if (isVerifiable) viewModel() else null
) {
    if (isVerifiable && viewModel != null) {
        // State is collected only for verifiable rows that have a view model, so other rows never
        // report errors.
        val state by viewModel.state.collectAsStateWithLifecycle()
        reportEmailRowError(state = state, onError = onError)
    }

    // The caller's modifier is chained after the row's own width, background and padding, so it
    // cannot replace them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(start = rowStartPadding)
            .padding(vertical = rowVerticalPadding)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        emailWithBadge(isPrimary = emailAddress.isPrimary, emailAddress = emailAddress)
        // The weighted spacer takes all free width and pushes the actions to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        emailRowActions(
            emailAddress = emailAddress,
            isVerifiable = isVerifiable,
            viewModel = viewModel,
            onVerify = onVerify
        )
    }
}
