/*
 * Maps the sign-up screens' own button kinds and heights onto the shared button library's style,
 * and wraps its Button and TextButton in the signatures those screens call.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import button.Button
import button.TextButton
import button.ButtonStyle

/** The kinds and heights a sign-up screen's button may take. */
object ButtonConfig {
    enum class Variant { Primary, Secondary }

    enum class Size { Normal, High }
}

object ButtonConfigDefaults {
    /** The standard button's look for a kind and a height. */
    fun buttonConfig(variant: ButtonConfig.Variant, size: ButtonConfig.Size): button.ButtonConfig = button.ButtonConfig(
        ButtonStyle(
            if (variant == ButtonConfig.Variant.Primary) ButtonStyle.ButtonVariant.Primary else ButtonStyle.ButtonVariant.Secondary,
            if (size == ButtonConfig.Size.High) ButtonStyle.ButtonSize.Large else ButtonStyle.ButtonSize.Small,
        ),
        null,
    )
}

/** The standard button ([Button]) as the sign-up screens call it. */
@Composable
fun AuthButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, buttonConfig: button.ButtonConfig? = null) =
    Button(text, onClick, modifier, config = buttonConfig)

/** The text button ([TextButton]) as the sign-up screens call it. */
@Composable
fun AuthTextButton(text: String, onClick: () -> Unit) = TextButton(text, onClick = onClick)
