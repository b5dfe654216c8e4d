/*
 * Adapters that route two screens' button calls and one config helper into the shared Button
 * composable, renaming parameters and filling in their defaults.
 */
package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The standard button ([Button]) as the add-phone screen calls it. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isLoading: Boolean = false, config: ButtonConfig? = null) =
    Button(text, onClick, modifier, isLoading = isLoading, config = config)

/**
 * config always builds a default ButtonStyle, so the button is Primary and Large. It copies the
 * Compose colour's raw bits into a b2.Color.
 */
object AppButtonDefaults {
    /** A primary button with a leading icon (a drawable id) in the given colour. */
    fun config(color: Color, icon: Int): ButtonConfig =
        ButtonConfig(ButtonStyle(), IconSlots(leadingIcon = icon, leadingIconColor = b2.Color(color.value.toLong())))
}

/** The standard button ([Button]) as the passkey rename screen calls it. */
@Composable
fun clerkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false) =
    Button(text, onClick, modifier, enabled, loading)
