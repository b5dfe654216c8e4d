/*
 * Edit profile screen: three fields seeded from the signed-in user, a save that hands them to
 * ProfileViewModel, and photo upload and removal. State flows from the view model's readOnlyState;
 * a Success closes the screen and an Error shows its message under the fields.
 */
package userprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.profile.ProfileViewModel
import app.profile.ProfileViewModel.ProfileState
import config.ServerConfig
import phone.AppTextField
import theme.AppTheme
import ui.button.AppButton
import userprofile.destination.LocalUserProfileNavigator

/** Edit profile: the signed-in user's names and email, saved through [ProfileViewModel]; a photo picked on the device is uploaded, and the photo can be removed. */
@Composable
fun EditProfileView(viewModel: ProfileViewModel = viewModel()) {
    val navigator = LocalUserProfileNavigator.current
    val user = ServerConfig.user
    // The fields are seeded once from ServerConfig.user; later recompositions keep what the user
    // typed, and a missing user or name starts a field empty.
    var firstName by remember { mutableStateOf(user?.firstName.orEmpty()) }
    var lastName by remember { mutableStateOf(user?.lastName.orEmpty()) }
    var email by remember { mutableStateOf(user?.emailAddress.orEmpty()) }
    // Collected only while the lifecycle is at least started, so no updates arrive in the
    // background.
    val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
    // Picking a photo hands the cached image file straight to uploadProfileImage.
    val pickPhoto = rememberImagePicker(viewModel::uploadProfileImage)
    // Reruns whenever the state changes; on Success the view model is reset first, so the Success
    // is consumed before the screen goes back.
    LaunchedEffect(state) {
        if (state is ProfileState.Success) {
            viewModel.reset()
            navigator.back()
        }
    }
    scaffold.clerkThemedProfileScaffold(title = stringResource(R.string.edit_profile), hasBackButton = true, onBackPressed = navigator::back) {
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            AppTextField(firstName, { firstName = it }, Modifier.fillMaxWidth(), stringResource(R.string.first_name))
            AppTextField(lastName, { lastName = it }, Modifier.fillMaxWidth(), stringResource(R.string.last_name))
            AppTextField(email, { email = it }, Modifier.fillMaxWidth(), stringResource(R.string.email_address))
            (state as? ProfileState.Error)?.let { Text(it.message, color = AppTheme.colors.danger) }
            // The save button shows progress while the state is Loading.
            AppButton(stringResource(R.string.save), { viewModel.saveProfile(firstName, lastName, email) }, Modifier.fillMaxWidth(), isLoading = state is ProfileState.Loading)
            AppButton(stringResource(R.string.upload_photo), pickPhoto, Modifier.fillMaxWidth())
            // Remove photo appears only when the user read at the top has an image URL.
            if (user?.imageUrl != null) AppButton(stringResource(R.string.remove_photo), viewModel::deleteProfileImage, Modifier.fillMaxWidth())
        }
    }
}
