/*
 * Maps the passkey screens' button calls onto the shared button module. PrimaryButtonConfig adds
 * no behaviour to ButtonConfig and only gives the screens a type of their own. primaryButton
 * passes every argument unchanged to Button.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import button.Button
import button.ButtonConfig
import button.ButtonConfigs
import theme.ThemeOptions
import graphics.ColorValue
import button.ButtonStyle
import button.IconSlots

/** A button's look as the passkey screens name it. */
class PrimaryButtonConfig(style: ButtonStyle, icons: IconSlots?) : ButtonConfig(style, icons)

/**
 * config builds its look through ButtonConfigs.create, then copies the resulting style and icons
 * into a PrimaryButtonConfig so that callers get that type.
 */
object PrimaryButtonDefaults {
    /** A primary button's look with optional colours and icons (drawable ids). */
    @Composable
    fun config(
        containerColor: ColorValue? = null,
        contentColor: ColorValue? = null,
        leadingIcon: Int? = null,
        trailingIcon: Int? = null,
    ): PrimaryButtonConfig = ButtonConfigs.create(containerColor, contentColor, leadingIcon, trailingIcon)
        .let { PrimaryButtonConfig(it.style, it.icons) }
}

/** The standard button ([Button]) as the passkey screens call it. */
@Composable
fun primaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    contentPadding: PaddingValues? = null,
    style: ButtonStyle? = null,
    config: ButtonConfig? = null,
    options: ThemeOptions? = null,
) = Button(text, onClick, modifier, enabled, isLoading, contentPadding, style, config, options)
