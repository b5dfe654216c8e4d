/*
 * Adds the phone section to a lazy list: a title item, one row per number keyed by its id, an add
 * button and a divider. The title and divider come from lambdas on PhoneSectionComposables, called
 * with the current composer and flags of 0. Each verifiable row shares the phone view model, turns
 * its error state into onError calls and offers menu actions. Set as primary and remove go to the
 * view model; verify goes back to the caller. An entry point named as Kotlin's default-argument
 * bridge rebuilds isVerifiable from the mask before delegating.
 */
package userprofile.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resourceids.R
import app.security.verification.Verification.Status
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import network.paginated.UserDetailsApi
import phonenumber.PhoneNumber
import S0.e_2
import ui.core.badge.Badge
import ui.core.badge.BadgeStyle
import ui.core.dimens.badgeSpacing
import ui.core.dimens.menuButtonSize
import ui.core.dimens.rowStartPadding
import ui.core.dimens.rowVerticalPadding
import ui.core.menu.ItemMoreMenu
import ui.core.menu.ItemMoreMenuEntry
import ui.core.theme.AppTheme

/** The phone section: title, one row per number, the add button and the closing divider. */
fun LazyListScope.phoneNumberItems(
    phoneNumbers: ImmutableList<PhoneNumber>,
    onError: (String) -> Unit,
    onAdd: () -> Unit,
    onVerify: (PhoneNumber) -> Unit,
    isVerifiable: Boolean,
) {
    item { PhoneSectionComposables.INSTANCE.titleItemLambda.invoke(e_2(this), currentComposer, 0) }
    // Keys are the number ids, so each id must be unique in the list; lazy lists reject duplicate
    // keys.
    items(phoneNumbers, key = { it.id }) { phoneNumberRow(it, onError, onVerify, isVerifiable) }
    item { TextButton(onAdd) { Text(stringResource(R.string.add_phone_number_label)) } }
    item { PhoneSectionComposables.INSTANCE.dividerItemLambda.invoke(e_2(this), currentComposer, 0) }
}

/** [phoneNumberItems] with Kotlin's default mask: bit 4 set makes isVerifiable true. */
@JvmName("phoneNumberItems\$default")
fun LazyListScope.phoneNumberItemsDefault(
    phoneNumbers: ImmutableList<PhoneNumber>, onError: (String) -> Unit, onAdd: () -> Unit, onVerify: (PhoneNumber) -> Unit,
    isVerifiable: Boolean, mask: Int, marker: Any?,
) = phoneNumberItems(phoneNumbers, onError, onAdd, onVerify, if (mask and 16 != 0) true else isVerifiable)

/** A number with its primary and unverified badges and a menu to make it primary, verify or remove it. */
@Composable
private fun phoneNumberRow(phoneNumber: PhoneNumber, onError: (String) -> Unit, onVerify: (PhoneNumber) -> Unit, isVerifiable: Boolean) {
    // Reads the details' current value without subscribing to the flow. When the details are null,
    // no number counts as primary.
    val isPrimary = UserDetailsApi.details.value?.primaryPhoneNumberId == phoneNumber.id
    // A number with no verification counts as unverified.
    val isVerified = phoneNumber.verification?.state == Status.VERIFIED
    Row(
        Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(start = rowStartPadding).padding(vertical = rowVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Row(horizontalArrangement = Arrangement.spacedBy(badgeSpacing)) {
                if (isPrimary) Badge(text = stringResource(R.string.primary), style = BadgeStyle.Secondary)
                // A primary number that is still unverified shows both badges.
                if (!isVerified) Badge(text = stringResource(R.string.unverified), style = BadgeStyle.Warning)
            }
            Text(phoneNumber.phoneNumber, color = AppTheme.colors.foreground, style = AppTheme.typography.body)
        }
        // The weighted spacer pushes the menu, or its placeholder, to the row's end.
        Spacer(Modifier.weight(1f))
        // Rows that cannot be verified keep an empty space the size of the menu button, so their
        // text lines up with the other rows. Returning early also skips creating the view model.
        if (!isVerifiable) {
            Spacer(Modifier.size(menuButtonSize))
            return@Row
        }
        // Every row under the same view-model owner gets one shared instance, so its state
        // reflects the latest action from any row.
        val viewModel = viewModel<UserProfilePhoneViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val message = (state as? UserProfilePhoneViewModel.State.Error)?.message
        // While loading, the message returns to null. A second failure with the same text
        // therefore changes the key again and is reported again.
        LaunchedEffect(message) { if (message != null) onError(message) }
        // Set as primary is offered only for a verified number that is not yet primary, and Verify
        // only while unverified. Remove is always offered. For example, a verified secondary
        // number offers Set as primary and Remove.
        val entries = persistentListOf(
            ItemMoreMenuEntry(PhoneSectionAction.SetAsPrimary, stringResource(R.string.set_as_primary), isHidden = isPrimary || !isVerified),
            ItemMoreMenuEntry(PhoneSectionAction.Verify, stringResource(R.string.verify), isHidden = isVerified),
            ItemMoreMenuEntry(PhoneSectionAction.Remove, stringResource(R.string.remove), isDestructive = true),
        )
        ItemMoreMenu(entries, { action ->
            when (action) {
                PhoneSectionAction.SetAsPrimary -> viewModel.setAsPrimary(phoneNumber)
                // Verification goes to the caller, which collects the code elsewhere.
                PhoneSectionAction.Verify -> onVerify(phoneNumber)
                PhoneSectionAction.Remove -> viewModel.removePhoneNumber(phoneNumber)
            }
        })
    }
}
