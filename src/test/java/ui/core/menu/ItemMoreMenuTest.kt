/*
 * Drives the item overflow menu through a Compose test rule. The test opens the menu with its More
 * options control and checks that hidden entries are left out and that destructive ones use the
 * theme's danger colour. It then picks an entry and expects that entry's action value back and the
 * menu closed. itemMoreMenu is called directly with a UiComposer made from currentComposer, and
 * the remaining positional arguments are passed as they stand.
 */
package ui.core.menu

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.UiComposer
import theme.LightAppColors

@RunWith(RobolectricTestRunner::class)
class ItemMoreMenuTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Reads the colour actually used in layout: the GetTextLayoutResult semantics action fills the
     * list with the node's layout result, and single() fails unless exactly one is produced.
     */
    private fun SemanticsNodeInteraction.textColor(): Color {
        val results = mutableListOf<TextLayoutResult>()
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.single().layoutInput.style.color
    }

    @Test
    fun choosingAnItemClosesTheMenuAndHandsBackItsAction() {
        val chosen = mutableListOf<Any?>()
        val items = persistentListOf(
            MoreMenuItem("rename", "Rename"),
            MoreMenuItem("verify", "Verify", isHidden = true),
            MoreMenuItem("remove", "Remove", isDestructive = true),
        )
        rule.setContent {
            ItemMoreMenu.itemMoreMenu(items, { action: Any? -> chosen += action }, null, null, 0L, null, UiComposer.of(currentComposer), 0, 60)
        }
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Rename").assertExists()
        rule.onNodeWithText("Verify").assertDoesNotExist()
        assertEquals(Color(LightAppColors.danger.value), rule.onNodeWithText("Remove").textColor())

        // waitForIdle lets the closing recomposition finish before the test checks that the menu
        // entries are gone.
        rule.onNodeWithText("Remove").performClick()
        rule.waitForIdle()
        assertEquals(listOf<Any?>("remove"), chosen)
        rule.onNodeWithText("Rename").assertDoesNotExist()
    }
}
