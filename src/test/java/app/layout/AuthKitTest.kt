/*
 * Renders AuthFormLayout inside the app theme with an OTP input and a more-options menu as its
 * content. The test then types into and clicks each control and checks that every callback fired
 * once, in order, into the shared events list.
 */
package app.layout

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasSetTextAction
import kotlinx.collections.immutable.persistentListOf
import menu.DropdownAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.OtpInput
import theme.withTheme
import ui.core.menu.ItemMoreMenu

@RunWith(RobolectricTestRunner::class)
class AuthKitTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theAuthLayoutShowsItsTextsAndCallsBackForBackEditCodeAndMenu() {
        val events = mutableListOf<Any?>()
        rule.setContent {
            withTheme {
                AuthFormLayout(
                    "Check your email", subtitle = "Use the link", onBack = { events += "back" },
                    identifier = "ada@example.com", onEditIdentifier = { events += "edit" },
                ) {
                    OtpInput(onCodeChange = { events += it }, onCodeResend = { events += "resend" })
                    ItemMoreMenu(persistentListOf(DropdownAction("remove", "Remove", destructive = true)), { events += it })
                }
            }
        }
        rule.onNodeWithText("Use the link").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Edit").performClick()
        // The expected 123 shows that the letter is dropped before onCodeChange is called.
        rule.onNode(hasSetTextAction()).performTextInput("12a3")
        rule.onNodeWithText("Didn't receive a code? Resend").performClick()
        // The menu must be opened before Remove can be clicked, and the click passes the action's
        // id, remove, to the callback.
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Remove").performClick()
        // Lets the clicks finish processing before events is read.
        rule.waitForIdle()
        assertEquals(listOf<Any?>("back", "edit", "123", "resend", "remove"), events)
    }
}
