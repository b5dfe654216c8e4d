/*
 * Shows the account-deletion confirmation sheet and reacts to the state flow exposed by
 * DeleteAccountViewModel. Text typed by the user is kept locally and only unlocks the delete
 * button. The button calls deleteUser, and a Loading state is passed to the button as isLoading. A
 * Success state calls dismiss and navigates back, an Error state passes its message to onError and
 * then calls dismiss, and leaving composition also calls dismiss. The private top bar supplies
 * only the title and the close action.
 */
package ui.userprofile.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import phone.AppTextField
import ui.R
import ui.button.AppButton
import ui.button.AppButtonConfiguration
import ui.button.AppButtonDefaults
import ui.dimensions.Dimensions
import ui.spacers.Spacers
import ui.theme.AppTheme
import ui.userprofile.account.DeleteAccountViewModel.DeleteAccountState
import userprofile.destination.LocalUserProfileNavigator

/**
 * Sheet that asks the user to confirm deleting their account. The delete button is enabled only
 * after "DELETE" has been typed into the text field.
 */
@Composable
fun deleteAccountConfirmationView(
    onError: (String?) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DeleteAccountViewModel = viewModel(),
    onClose: () -> Unit,
) {
    val navigator = LocalUserProfileNavigator.current
    // Lifecycle-aware collection stops collecting while the lifecycle is below STARTED and resumes
    // with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Plain remember keeps the typed text across recompositions, but the text starts empty again
    // once the sheet leaves composition or the activity is recreated.
    var confirmationInput by remember { mutableStateOf("") }

    // Keyed on state, so the effect restarts for every new state value, and only Success acts on
    // it; dismiss is called before back.
    LaunchedEffect(state) {
        if (state is DeleteAccountState.Success) {
            viewModel.dismiss()
            navigator.back()
        }
    }

    // The effect is in composition only while the state is Error, so it is cancelled as soon as
    // the state changes. A new Error instance restarts it, and a null message is passed to onError
    // unchanged.
    if (state is DeleteAccountState.Error) {
        LaunchedEffect(state) {
            onError((state as? DeleteAccountState.Error)?.message)
            viewModel.dismiss()
        }
    }

    // The Unit key runs this once per entry into composition, and onDispose calls dismiss when the
    // sheet is removed.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.dismiss()
        }
    }

    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .then(modifier),
        ) {
            deleteAccountTopBar(onClose = onClose)
            HorizontalDivider(
                thickness = Dimensions.dividerThickness,
                color = AppTheme.computedColors.border,
            )
            Text(
                text = stringResource(R.string.delete_account_description),
                modifier = Modifier
                    .padding(horizontal = Dimensions.contentPadding)
                    .padding(top = Dimensions.contentPadding),
                color = AppTheme.colors.foreground,
                style = AppTheme.typography.bodyMedium,
            )
            Spacers.LargeVertical()
            AppTextField(
                value = confirmationInput,
                onValueChange = { confirmationInput = it },
                modifier = Modifier.padding(horizontal = Dimensions.contentPadding),
                label = stringResource(R.string.type_delete_to_confirm),
            )
            Spacers.MediumVertical()
            val isLoading = state is DeleteAccountState.Loading
            // The comparison is exact and case-sensitive, so "delete" or "DELETE " with a trailing
            // space keeps the button disabled.
            val isEnabled = confirmationInput == "DELETE"
            AppButton(
                text = stringResource(R.string.delete_account),
                onClick = { viewModel.deleteUser() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.contentPadding),
                isEnabled = isEnabled,
                isLoading = isLoading,
                configuration = AppButtonDefaults.configuration(
                    style = AppButtonConfiguration.ButtonStyle.Negative,
                ),
            )
            Spacers.MediumVertical()
        }
    }
}

@Composable
private fun deleteAccountTopBar(onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Inactive slot that balances the close button so the title stays centered
        IconButton(onClick = {}) {
            // A 24.dp spacer matches the default Material icon size, so this slot is as wide as
            // the close button.
            Spacer(modifier = Modifier.size(24.dp))
        }
        // Equal weights on both spacers split the free width evenly, which centers the title
        // between the two equal-width buttons.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.delete_account),
            style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}
