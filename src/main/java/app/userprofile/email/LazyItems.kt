/*
 * Fills a lazy list with the email section as four kinds of item. It also exposes a JVM entry
 * point named items whose mask decides isVerifiable: mask 16 forces true, and mask 0 keeps the
 * value passed.
 */
@file:JvmName("LazyItems")

package app.userprofile.email

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.resourceids.R
import emailaddress.EmailAddress
import kotlinx.collections.immutable.ImmutableList
import S0.e_2

/** The email section: title, one row per address, the add button and the closing divider. */
fun LazyListScope.emailAddressItems(
    emailAddresses: ImmutableList<EmailAddress>,
    onError: (String) -> Unit,
    onAdd: () -> Unit,
    onVerify: (EmailAddress) -> Unit,
    isVerifiable: Boolean = true,
) {
    // The title is a stored lambda from UserProfileEmailSingletons, called with the item scope
    // passed through e_2, the current composer and 0.
    item { UserProfileEmailSingletons.INSTANCE.titleItemLambda.invoke(e_2(this), currentComposer, 0) }
    // Keying by id keeps each row's state attached to its address when the list changes; Compose
    // requires these keys to be unique.
    items(emailAddresses, key = { it.id }) { renderUserProfileEmailRow(it, onError, onVerify, isVerifiable = isVerifiable) }
    item { TextButton(onAdd) { Text(stringResource(R.string.add_email_address)) } }
    item { UserProfileEmailSingletons.INSTANCE.dividerItemLambda.invoke(e_2(this), currentComposer, 0) }
}

/** [emailAddressItems] with Kotlin's default mask: bit 4 set keeps isVerifiable at true. */
@JvmName("items")
fun emailAddressItemsDefault(
    scope: LazyListScope, emailAddresses: ImmutableList<EmailAddress>, onError: (String) -> Unit, onAdd: () -> Unit,
    onVerify: (EmailAddress) -> Unit, isVerifiable: Boolean, mask: Int, marker: Any?,
) = scope.emailAddressItems(emailAddresses, onError, onAdd, onVerify, if (mask and 16 != 0) true else isVerifiable)
