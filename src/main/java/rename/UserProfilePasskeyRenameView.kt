/*
 * Shows a screen for renaming one passkey. A text field starts with the current name, and the save
 * button is enabled only while the input is a usable new name. Saving hands the id and the new
 * name to the view model. Its uiState then drives the screen: an Error state shows its message in
 * the scaffold, and a Success state closes the screen.
 */
package rename

import androidx.compose.foundation.layout.fillMaxWidth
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
import button.clerkButton
import components.InputSpacing
import phone.ClerkTextField
import resources.R
import scaffold.ClerkThemedProfileScaffold
import theme.ClerkTheme
import userprofile.destination.LocalUserProfileNavigator

/** Renders the passkey rename screen. */
@Composable
internal fun UserProfilePasskeyRenameView(
    passkeyId: String,
    passkeyName: String,
    modifier: Modifier = Modifier,
) {
    PasskeyRenameViewImpl(
        passkeyId = passkeyId,
        passkeyName = passkeyName,
        modifier = modifier,
    )
}

@Composable
private fun PasskeyRenameViewImpl(
    passkeyId: String,
    passkeyName: String,
    modifier: Modifier = Modifier,
    viewModel: PasskeyRenameViewModel = viewModel(),
) {
    val navigator = LocalUserProfileNavigator.current
    // The edited input and the name it started from are both saved per passkey.
    var name by rememberSaveable(passkeyId) { mutableStateOf(passkeyName) }
    // Keyed by passkeyId, so a different passkey resets both values, while a configuration change
    // keeps them.
    val initialName = rememberSaveable(passkeyId) { passkeyName }
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // This is recomputed on every recomposition. For example, with the original name "Phone", an
    // input of "Phone" or "   " gives null, while "Laptop" gives "Laptop".
    val newName = updatedPasskeyName(name, initialName)

    val error =
        when (val state = uiState.value) {
            is PasskeyRenameViewModel.UiState.Error -> state.message
            else -> null
        }

    // The effect restarts whenever the state changes. After closing, the state is reset so the
    // same Success does not trigger another close.
    LaunchedEffect(uiState.value) {
        if (uiState.value is PasskeyRenameViewModel.UiState.Success) {
            navigator.close()
            viewModel.resetState()
        }
    }

    ClerkThemedProfileScaffold(
        title = stringResource(R.string.renamePassKeyTitle),
        modifier = modifier,
        errorMessage = error,
        onClose = { navigator.close() },
        showFooter = true,
    ) {
        Text(
            text = stringResource(R.string.editNamePasskey),
            color = ClerkTheme.colors.textSecondary,
            style = ClerkTheme.typography.body.copy(fontSize = 15.sp),
        )

        InputSpacing.SpaceBeforeInput()

        ClerkTextField(
            value = name,
            label = stringResource(R.string.name),
            onValueChange = { name = it },
        )

        InputSpacing.SpaceAfterInput()

        // The button is disabled while newName is null, so the let only guards the click. The
        // spinner is never shown, because loading is fixed to false.
        clerkButton(
            text = stringResource(R.string.save),
            onClick = {
                newName?.let { passkeyName ->
                    viewModel.renamePasskey(
                        id = passkeyId,
                        passkeyName = passkeyName,
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = newName != null,
            loading = false,
        )
    }
}

/** Returns the input when it is not blank and differs from the original name, otherwise null. */
fun updatedPasskeyName(passkeyNameInput: String, originalPasskeyName: String): String? {
    // The input is not trimmed, so " Phone" counts as different from "Phone" and is returned with
    // its spaces.
    if (passkeyNameInput.isNotBlank() && passkeyNameInput != originalPasskeyName) {
        return passkeyNameInput
    }
    return null
}
