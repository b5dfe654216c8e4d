package button

import androidx.compose.runtime.Composable
import graphics.ColorValue

/** How a standard button looks: its style and its icons. */
open class ButtonConfig(val style: ButtonStyle, val icons: IconSlots?)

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
                containerColor = containerColor?.let { b2.Color(it.packed()) },
                contentColor = contentColor?.let { b2.Color(it.packed()) },
            ),
            IconSlots(leadingIcon = leadingIcon, trailingIcon = trailingIcon),
        )
    }
}
