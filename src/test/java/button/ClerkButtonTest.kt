/*
 * Calls ClerkButtonKt.clerkButton directly, passing an explicit composer, a changed value of 0 and
 * a defaults mask, so each test chooses which parameters fall back to defaults. The tests check
 * that a click reaches the callback, and that a disabled button ignores clicks. They also read the
 * text color from the text layout, and check that loading hides the label behind an indeterminate
 * progress bar.
 */
package button

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.LightAppColors

@RunWith(RobolectricTestRunner::class)
class ClerkButtonTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Counts calls to the onClick lambda passed in show. Each test gets a fresh instance, so it
     * starts at 0.
     */
    private var clicks = 0

    /** Defaults bits: 4 modifier, 8 enabled, 16 isLoading, 32 padding, 64 style, 128 icons, 256 options. */
    private fun show(text: String?, enabled: Boolean, loading: Boolean, style: ButtonStyle?, icons: IconSlots? = null) {
        rule.setContent {
            ClerkButtonKt.clerkButton(
                text, { clicks++ }, null, enabled, loading, PaddingValues(), style, icons, null,
                z1.Composer.of(currentComposer), 0, 4 or 256 or (if (style == null) 64 else 0) or (if (icons == null) 128 else 0),
            )
        }
    }

    /**
     * Invokes the node's GetTextLayoutResult action, which fills the list with one layout, and
     * returns that style's color as a raw packed Long for exact comparison.
     */
    private fun SemanticsNodeInteraction.textColor(): Long {
        val results = mutableListOf<TextLayoutResult>()
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.single().layoutInput.style.color.value.toLong()
    }

    @Test
    fun clickCallsBackAndTheDefaultStyleIsPrimary() {
        show("Save", enabled = true, loading = false, style = null)
        rule.onNodeWithText("Save").assertIsEnabled().performClick()
        assertEquals(1, clicks)
        assertEquals(LightAppColors.onPrimary.value.toLong(), rule.onNodeWithText("Save").textColor())
    }

    @Test
    fun disabledButtonIgnoresClicksAndFadesItsText() {
        show("Save", enabled = false, loading = false, style = ButtonStyle(ButtonStyle.ButtonVariant.Secondary))
        // Clicks the text node itself in the unmerged tree. The disabled button must still not
        // call back.
        rule.onNodeWithText("Save", useUnmergedTree = true).performClick()
        assertEquals(0, clicks)
        rule.onNodeWithText("Save").assertIsNotEnabled()
        // A disabled Secondary button is expected to draw its text in the foreground color at half
        // alpha.
        val expected = LightAppColors.foreground.copy(alpha = 0.5f).value.toLong()
        assertEquals(expected, rule.onNodeWithText("Save").textColor())
    }

    @Test
    fun loadingShowsOnlyTheSpinner() {
        show("Save", enabled = true, loading = true, style = null, icons = IconSlots(leadingIcon = android.R.drawable.ic_menu_add))
        rule.onNodeWithText("Save").assertDoesNotExist()
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
    }
}
