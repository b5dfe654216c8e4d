/*
 * Value types for the standard button: a style with variant, size and optional colour overrides;
 * icon slots; per-frame state; and the resolved appearance. It also has helpers that build styles
 * and icon slots, filling in defaults.
 */
package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** How a standard button looks: its variant and size, and optional colours that replace the variant's. */
open class ButtonStyle(
    val variant: ButtonVariant = ButtonVariant.Primary,
    val size: ButtonSize = ButtonSize.Large,
    val containerColor: Color? = null,
    val contentColor: Color? = null,
) {
    /**
     * Primary fills with the primary colour; in ButtonColors, any other variant is filled with the
     * background.
     */
    enum class ButtonVariant { Primary, Secondary }

    /**
     * Only Small changes the look in ButtonColors; Large keeps the theme's button text and height
     * 48.
     */
    enum class ButtonSize { Small, Large }
}

/** Optional icons, as drawable ids, on both sides of a button's text, with optional tints. */
class IconSlots(
    val leadingIcon: Int? = null,
    val leadingIconColor: b2.Color? = null,
    val trailingIcon: Int? = null,
    val trailingIconColor: b2.Color? = null,
)

class ButtonState(val isLoading: Boolean, val isEnabled: Boolean, val isPressed: Boolean)

/** The resolved look of a button: colours, text style and height (dp). */
class ButtonAppearance(
    @get:JvmName("getContainerColor") val containerColor: Color,
    @get:JvmName("getContentColor") val contentColor: Color,
    val textStyle: androidx.compose.ui.text.TextStyle,
    val height: Float,
)

/**
 * In styleWithDefaults, mask 5 (bits 1 and 4) gives a Primary style of the given size, with no
 * container colour and the given content colour. If a variant or size bit is clear while its
 * argument is null, the !! throws.
 */
object ButtonStyleDefaults {
    /** A style; bits 1, 2, 4 and 8 of mask leave variant, size and the two colours at their defaults. */
    @JvmStatic
    @JvmName("styleWithDefaults")
    fun styleWithDefaults(
        defaults: ButtonStyleDefaults,
        variant: ButtonStyle.ButtonVariant?,
        size: ButtonStyle.ButtonSize?,
        containerColor: Color?,
        contentColor: Color?,
        mask: Int,
        marker: Any?,
    ): ButtonStyle = ButtonStyle(
        if (mask and 1 != 0) ButtonStyle.ButtonVariant.Primary else variant!!,
        if (mask and 2 != 0) ButtonStyle.ButtonSize.Large else size!!,
        if (mask and 4 != 0) null else containerColor,
        if (mask and 8 != 0) null else contentColor,
    )

    /**
     * Builds IconSlots from the four values exactly as given, with no theme lookup.
     */
    @Composable
    fun iconSlots(
        leadingIcon: Int? = null,
        leadingIconColor: b2.Color? = null,
        trailingIcon: Int? = null,
        trailingIconColor: b2.Color? = null,
    ): IconSlots = IconSlots(leadingIcon, leadingIconColor, trailingIcon, trailingIconColor)
}
