/*
 * Picks the string resources for the screen that collects one sign-up field. Each text is an
 * exhaustive when over CollectField, so a new field does not compile until it has its texts.
 */
package app.collectfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The texts of the step that collects one sign-up field. */
class CollectFieldHelper {
    /**
     * These read resources through the composition's context, so they can only be called from
     * composables.
     */
    @Composable
    fun getTitle(field: CollectField): String = stringResource(
        when (field) {
            CollectField.Email -> R.string.collect_email_title
            CollectField.Password -> R.string.collect_password_title
            CollectField.Phone -> R.string.collect_phone_title
            CollectField.Username -> R.string.collect_username_title
        },
    )

    @Composable
    fun getSubtitle(field: CollectField): String? = stringResource(
        when (field) {
            CollectField.Email -> R.string.collect_email_subtitle
            CollectField.Password -> R.string.collect_password_subtitle
            CollectField.Phone -> R.string.collect_phone_subtitle
            CollectField.Username -> R.string.collect_username_subtitle
        },
    )

    @Composable
    fun getLabel(field: CollectField): String = stringResource(
        when (field) {
            CollectField.Email -> R.string.email_address
            CollectField.Password -> R.string.password
            CollectField.Phone -> R.string.phone_label
            CollectField.Username -> R.string.username
        },
    )

    /** Each field this step collects is one the sign-up requires, so none offers to go on without it. */
    fun hasSecondaryAction(field: CollectField): Boolean = false

    // One helper holds no state, so any two are the same to Compose.
    override fun equals(other: Any?): Boolean = other is CollectFieldHelper

    /**
     * All helpers equal one another, so they all share one hash code, as equals requires.
     */
    override fun hashCode(): Int = 0
}
