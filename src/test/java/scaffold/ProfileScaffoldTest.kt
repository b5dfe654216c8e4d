/*
 * Renders the profile scaffold and the dismissible header in a Compose test rule. It checks that
 * their texts appear and that the control described as Close calls the supplied callback once per
 * click.
 */
package scaffold

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import header.DismissibleHeader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileScaffoldTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun scaffoldShowsTitleErrorAndContentAndItsCloseButtonCallsBack() {
        // The test counts calls rather than setting a flag, so a single click that fires the
        // callback twice fails the assertion.
        var closed = 0
        rule.setContent {
            ClerkThemedProfileScaffold(title = "Rename passkey", errorMessage = "Name taken", onClose = { closed++ }, showFooter = true) {
                Text("Body")
            }
        }
        rule.onNodeWithText("Rename passkey").assertExists()
        rule.onNodeWithText("Name taken").assertExists()
        rule.onNodeWithText("Body").assertExists()
        // The close control is found by its content description, so changing that description
        // breaks both tests.
        rule.onNodeWithContentDescription("Close").performClick()
        assertEquals(1, closed)
    }

    @Test
    fun dismissibleHeaderShowsTitleAndDismisses() {
        var dismissed = 0
        rule.setContent { DismissibleHeader("Add phone number") { dismissed++ } }
        rule.onNodeWithText("Add phone number").assertExists()
        rule.onNodeWithContentDescription("Close").performClick()
        assertEquals(1, dismissed)
    }
}
