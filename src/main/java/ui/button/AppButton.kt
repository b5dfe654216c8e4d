/*
 * Maps the profile screens' three button looks onto ButtonConfig and forwards AppButton to Button.
 * configuration is composable because the Negative look reads the danger colour from the theme. A
 * null configuration from AppButton reaches Button unchanged.
 */
package ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import button.Button
import button.ButtonConfig
import button.ButtonStyle
import theme.AppTheme

/** The looks a profile screen's button may take. */
object AppButtonConfiguration {
    enum class ButtonStyle { Primary, Secondary, Negative }
}

object AppButtonDefaults {
    /** The standard button's look for a style: Negative is filled with the danger colour. */
    @Composable
    fun configuration(style: AppButtonConfiguration.ButtonStyle = AppButtonConfiguration.ButtonStyle.Primary): ButtonConfig =
        when (style) {
            // Primary keeps every ButtonStyle default; Secondary changes only the variant.
            AppButtonConfiguration.ButtonStyle.Primary -> ButtonConfig(ButtonStyle(), null)
            AppButtonConfiguration.ButtonStyle.Secondary -> ButtonConfig(ButtonStyle(ButtonStyle.ButtonVariant.Secondary), null)
            // Only the container colour changes here, so the text and other parts keep
            // ButtonStyle's defaults.
            AppButtonConfiguration.ButtonStyle.Negative ->
                ButtonConfig(ButtonStyle(containerColor = AppTheme.colors.danger), null)
        }
}

/** The standard button ([Button]) as the profile screens call it. */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    configuration: ButtonConfig? = null,
) = Button(text, onClick, modifier, isEnabled, isLoading, config = configuration)
