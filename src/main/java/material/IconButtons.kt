// Stands for androidx.compose.material3.IconButtonKt: iconButton = IconButton with a shape.
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import composables.ComposableBlock
import modifiers.UiModifier

object IconButtons {
    /**
     * Forwards to Material3 IconButton with the modifier unwrapped and content passed as its
     * composable block. colors and shape default to IconButtonDefaults, read in the caller's
     * composition, and a null interactionSource lets the button create its own. With enabled
     * false, onClick is not called.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier = UiModifier.empty,
        enabled: Boolean = true,
        colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
        interactionSource: MutableInteractionSource? = null,
        shape: Shape = IconButtonDefaults.standardShape,
        content: ComposableBlock,
    ) = IconButton(onClick, UiModifier.unwrap(modifier), enabled, colors, interactionSource, shape, content.lambda as @Composable () -> Unit)
}
