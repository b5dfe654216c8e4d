/*
 * Stacks one full-width outlined button per provider in a column, spaced by the theme's base
 * spacing. Tapping a button calls onClick with that provider, and enabled turns all the buttons on
 * or off together.
 */
@file:JvmName("SocialButtons")

package social

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import clerk.oauth.OAuthProvider
import dimens.Dimens
import theme.AppTheme

/** A button per social provider, named after it; a tap hands that provider on. */
@Composable
fun row(
    providers: List<OAuthProvider>,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    onClick: (OAuthProvider) -> Unit,
    enabled: Boolean = true,
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dimens.spacing().dp)) {
        providers.forEach { provider ->
            OutlinedButton(onClick = { onClick(provider) }, Modifier.fillMaxWidth(), enabled = enabled) {
                // Each label is the provider's providerData.name; a null style falls back to the
                // theme's button text style.
                Text(provider.providerData.name, style = style ?: AppTheme.typography.button)
            }
        }
    }
}
