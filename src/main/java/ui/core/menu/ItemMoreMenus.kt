package ui.core.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import modifiers.UiModifier
import runtime.UiComposer

/** The more-menu ([ItemMoreMenu.itemMoreMenu]) as Kotlin rows call it: the items, and what to do with the chosen one's action. */
@Composable
fun ItemMoreMenu(actions: ImmutableList<MoreMenuItem>, onItemClick: (Any?) -> Unit, modifier: Modifier = Modifier) =
    ItemMoreMenu.itemMoreMenu(actions, onItemClick, UiModifier.of(modifier), null, 0L, null, UiComposer.of(currentComposer), 0, 56)
