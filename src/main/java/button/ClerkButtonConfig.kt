/*
 * Maps the account page's style and emphasis onto ButtonStyle's variant and size, so a
 * ClerkButtonConfig can be passed wherever a ButtonStyle is accepted. It also provides builders,
 * one of which applies default arguments through a bit mask.
 */
package button

import androidx.compose.ui.graphics.Color

/**
 * A standard button's look as the account page gives it: a style (Primary filled, Secondary on the
 * background) and an emphasis (High for a large button, Low for a small one), with optional colours.
 */
class ClerkButtonConfig(val style: Style, val emphasis: Emphasis, containerColor: Color? = null, contentColor: Color? = null) :
    ButtonStyle(
        if (style == Style.Primary) ButtonVariant.Primary else ButtonVariant.Secondary,
        if (emphasis == Emphasis.High) ButtonSize.Large else ButtonSize.Small,
        containerColor,
        contentColor,
    ) {
    /**
     * Secondary becomes ButtonVariant.Secondary, which ButtonColors fills with the background; Low
     * emphasis becomes ButtonSize.Small.
     */
    enum class Style { Primary, Secondary }

    enum class Emphasis { High, Low }
}

/**
 * With mask 3 and both colours given, the result is a Primary, High config with those colours;
 * style and emphasis may then be null without throwing.
 */
object ClerkButtonDefaults {
    /**
     * Passes its arguments through unchanged; the mask builder calls it to produce its final
     * value.
     */
    @JvmName("buttonConfig")
    fun buttonConfig(style: ClerkButtonConfig.Style, emphasis: ClerkButtonConfig.Emphasis, containerColor: Color?, contentColor: Color?): ClerkButtonConfig =
        ClerkButtonConfig(style, emphasis, containerColor, contentColor)

    /** Bits 1, 2, 4 and 8 of mask leave style (Primary), emphasis (High) and the two colours (none) at their defaults. */
    @JvmStatic
    @JvmName("buttonConfig\$default")
    fun buttonConfigWithDefaults(
        defaults: ClerkButtonDefaults,
        style: ClerkButtonConfig.Style?,
        emphasis: ClerkButtonConfig.Emphasis?,
        containerColor: Color?,
        contentColor: Color?,
        mask: Int,
        marker: Any?,
    ): ClerkButtonConfig = defaults.buttonConfig(
        if (mask and 1 != 0) ClerkButtonConfig.Style.Primary else style!!,
        if (mask and 2 != 0) ClerkButtonConfig.Emphasis.High else emphasis!!,
        if (mask and 4 != 0) null else containerColor,
        if (mask and 8 != 0) null else contentColor,
    )
}
