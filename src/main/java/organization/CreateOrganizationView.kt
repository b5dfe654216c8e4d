/*
 * Holds the form's name, slug and chosen logo file in local Compose state and sends them to
 * OrganizationViewModel.saveOrganization when the create button is pressed. The view model's state
 * drives the screen: its error shows as text, its loading flag spins the button, and an
 * organization in it ends the flow. On that success the effect reloads the client, clears the
 * success and only then hands the organization to onCreated.
 */
package organization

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
import auth.token.Organization
import client.SessionRecord
import java.io.File
import phone.AppTextField
import theme.AppTheme
import ui.button.AppButton
import userprofile.rememberImagePicker

/**
 * Create organization: a name, a slug and a logo picked on the device, saved through
 * [OrganizationViewModel]; [onCreated] gets the session with the new organization active.
 */
@Composable
fun CreateOrganizationView(onCreated: (Organization) -> Unit, onBack: () -> Unit, viewModel: OrganizationViewModel = viewModel()) {
    var name by remember { mutableStateOf("") }
    var slug by remember { mutableStateOf("") }
    var logo by remember { mutableStateOf<File?>(null) }
    // The picker's callback replaces the logo with the picked file, and the button label switches
    // once one is set.
    val pickLogo = rememberImagePicker { logo = it }
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the organization, so the body runs once for each new value; a null value does
    // nothing.
    LaunchedEffect(state.organization) {
        state.organization?.let {
            // The client is read again first, so the SDK's state holds the new active organization.
            SessionRecord.load()
            viewModel.clearSuccess()
            onCreated(it)
        }
    }
    scaffold.clerkThemedProfileScaffold(title = stringResource(R.string.create_organization), hasBackButton = true, onBackPressed = onBack) {
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            AppTextField(name, { name = it }, Modifier.fillMaxWidth(), stringResource(R.string.organization_name))
            AppTextField(slug, { slug = it }, Modifier.fillMaxWidth(), stringResource(R.string.organization_slug))
            AppButton(stringResource(if (logo == null) R.string.choose_logo else R.string.logo_chosen), pickLogo, Modifier.fillMaxWidth())
            state.errorMessage?.let { Text(it, color = AppTheme.colors.danger) }
            // Name and slug go as typed, and the logo is null when none was chosen.
            AppButton(stringResource(R.string.create_organization), { viewModel.saveOrganization(name, slug, logo) }, Modifier.fillMaxWidth(), isLoading = state.isLoading)
        }
    }
}
