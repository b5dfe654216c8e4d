/*
 * Bundles a button style with optional icon slots, and offers a composable factory that turns app
 * colour values into a primary style.
 */
package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import graphics.ColorValue

/** How a standard button looks: its style and its icons. */
open class ButtonConfig(val style: ButtonStyle, val icons: IconSlots?)

/**
 * create always leaves the variant Primary and the size Large. It converts each given colour
 * through its packed bits and leaves absent ones null, so the variant's colours apply.
 */
class ButtonConfigs {
    companion object {
        /** A primary button's look with optional colours replacing the primary ones, and optional icons (drawable ids). */
        @Composable
        fun create(
            containerColor: ColorValue? = null,
            contentColor: ColorValue? = null,
            leadingIcon: Int? = null,
            trailingIcon: Int? = null,
        ): ButtonConfig = ButtonConfig(
            ButtonStyle(
                containerColor = containerColor?.let { Color(it.packed().toULong()) },
                contentColor = contentColor?.let { Color(it.packed().toULong()) },
            ),
            IconSlots(leadingIcon = leadingIcon, trailingIcon = trailingIcon),
        )
    }
}
