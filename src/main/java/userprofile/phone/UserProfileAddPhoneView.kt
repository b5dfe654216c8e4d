/*
 * Builds the screen for adding a phone number. A public composable forwards to a private
 * implementation that gets its view model from viewModel() by default. The typed number is kept in
 * saveable local state. The view model's state flow supplies the error message, the button's
 * loading flag and the signal to navigate. Pressing the button submits the current text. When the
 * state becomes Success, an effect calls onVerify with a phone verify mode and then calls
 * clearError on the view model.
 */
package userprofile.phone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import button.AppButton
import button.AppButtonDefaults
import dimens.Spacing
import header.DismissibleHeader
import resources.R
import theme.AppTheme
import verify.Mode
import verify.VerifyBottomSheetMode

/**
 * Main entry point for adding a phone number for the current user.
 */
@Composable
fun UserProfileAddPhoneView(
    onVerify: (Mode) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    UserProfileAddPhoneViewImpl(
        onVerify = onVerify,
        modifier = modifier,
        onDismiss = onDismiss
    )
}

/**
 * Internal implementation of the add-phone screen.
 */
@Composable
private fun UserProfileAddPhoneViewImpl(
    onVerify: (Mode) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: UserProfileAddPhoneViewModel = viewModel(),
    onDismiss: () -> Unit,
) {
    // rememberSaveable keeps the typed number, starting as an empty string, across configuration
    // changes and saved-state recreation.
    var phoneInput by rememberSaveable { mutableStateOf("") }
    val state by viewModel.state.collectAsStateWithLifecycle()

    // This is null unless the state is Error, so the input shows no error while loading, after
    // success or in any other state.
    val errorMessage = (state as? UserProfileAddPhoneViewModel.State.Error)?.message

    // Navigate to verify code screen when state becomes Success
    LaunchedEffect(state) {
        // The delegated state property is copied into a local val so that the Success smart cast
        // and the phoneNumber access compile.
        val currentState = state
        // The effect is keyed on state, so it runs again only when the state value changes by
        // equality. A second Success equal to the current one would not navigate again.
        if (currentState is UserProfileAddPhoneViewModel.State.Success) {
            onVerify(VerifyBottomSheetMode.Phone(currentState.phoneNumber))
            viewModel.clearError()
        }
    }

    // then(modifier) puts the caller's modifier after this column's own full width and bottom
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Spacing.standard)
            .then(modifier),
    ) {
        DismissibleHeader(stringResource(R.string.add_phone_title), onDismiss)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.standard)
                .padding(vertical = Spacing.standard),
            verticalArrangement = Arrangement.spacedBy(Spacing.standard),
        ) {
            Text(
                text = stringResource(R.string.add_phone_message),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.body.copy(fontSize = 15.sp),
            )

            phone.PhoneInput(
                value = phoneInput,
                onValueChange = {
                    viewModel.clearError()
                    phoneInput = it
                },
                errorMessage = errorMessage,
            )

            // The loading flag is true only while the state is Loading.
            AppButton(
                text = stringResource(R.string.add_phone_button),
                onClick = {
                    viewModel.submitPhone(phoneInput)
                },
                modifier = Modifier.fillMaxWidth(),
                isLoading = (state is UserProfileAddPhoneViewModel.State.Loading),
                config = AppButtonDefaults.config(
                    color = AppTheme.colors.iconColor,
                    icon = R.drawable.add_phone_button_icon,
                ),
            )
        }
    }
}
