// Stands for androidx.compose.material3.AndroidMenu_androidKt: dropdownMenu = DropdownMenu, dropdownMenuItem = DropdownMenuItem.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import composables.ComposableBlock
import layout.ColumnReceiver
import modifiers.UiModifier

object Menus {
    /**
     * Forwards to Material3 DropdownMenu with the modifier unwrapped; the menu's ColumnScope
     * reaches content wrapped in ColumnReceiver, with the current composer and change flags 0. The
     * menu shows while expanded is true, and back presses or outside taps call onDismissRequest,
     * which must set it false to close. The default properties make the popup focusable; offset
     * shifts it from the anchor. scrollState is remembered per call site, so its position survives
     * recomposition.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    @JvmName("dropdownMenu")
    fun dropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = UiModifier.empty,
        offset: DpOffset = DpOffset(0.dp, 0.dp),
        scrollState: ScrollState = rememberScrollState(),
        properties: PopupProperties = PopupProperties(focusable = true),
        shape: Shape = MenuDefaults.shape,
        containerColor: Color = MenuDefaults.containerColor,
        tonalElevation: Dp = MenuDefaults.TonalElevation,
        shadowElevation: Dp = MenuDefaults.ShadowElevation,
        border: BorderStroke? = null,
        content: ComposableBlock,
    ) {
        DropdownMenu(
            expanded, onDismissRequest, UiModifier.unwrap(modifier), offset, scrollState, properties, shape, containerColor,
            tonalElevation, shadowElevation, border,
        ) { content.lambda.invoke(ColumnReceiver(this), currentComposer, 0) }
    }

    /**
     * Forwards to Material3 DropdownMenuItem with the modifier unwrapped. Null icon slots stay
     * null after the cast, so the row lays out without them. colors defaults to a palette built
     * from MenuDefaults.itemColors() in the caller's composition, and contentPadding defaults to
     * the library's item padding. With enabled false, clicks are ignored and the disabled colours
     * apply; a null interactionSource lets the item create its own.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun dropdownMenuItem(
        text: ComposableBlock,
        onClick: () -> Unit,
        modifier: Modifier = UiModifier.empty,
        leadingIcon: ComposableBlock? = null,
        trailingIcon: ComposableBlock? = null,
        enabled: Boolean = true,
        colors: MenuItemPalette = MenuItemPalette(MenuDefaults.itemColors()),
        contentPadding: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding,
        interactionSource: MutableInteractionSource? = null,
    ) = DropdownMenuItem(
        text.lambda as @Composable () -> Unit, onClick, UiModifier.unwrap(modifier),
        leadingIcon?.lambda as (@Composable () -> Unit)?, trailingIcon?.lambda as (@Composable () -> Unit)?,
        enabled, colors.real, contentPadding, interactionSource,
    )
}
