/*
 * Binds a switch row to ToggleViewModel's state, collected only while the lifecycle is at least
 * started. The state is refreshed once on entry, each new error goes to onError and is then
 * cleared with reset, and flipping the switch calls setEnabled with the row title.
 */
package app.security.biometric

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.toggle.ToggleViewModel
import ui.AppTheme

/** Biometric sign-in on this device, turned on and off with a switch; failures go to [onError]. */
@Composable
fun BiometricSection(onError: (String?) -> Unit, viewModel: ToggleViewModel = viewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val title = stringResource(app.R.string.biometric_sign_in)
    LaunchedEffect(Unit) { viewModel.refresh() }
    // Keyed on the error value, so it reruns whenever that value changes; a null error does
    // nothing.
    LaunchedEffect(state.error) {
        state.error?.let {
            onError(it)
            viewModel.reset()
        }
    }
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = AppTheme.colors.foreground)
        // Disabled while loading, so this row can make no second change until the current one
        // ends.
        Switch(state.isEnabled, { viewModel.setEnabled(it, title, null) }, enabled = !state.isLoading)
    }
}
