/*
 * Drives the full AuthFlow composable through two password-reset paths against an SDK server. One
 * is a forgotten password reset with an emailed code; the other is an account flagged to need a
 * new password at sign-in. Both paths type a mismatched confirmation first to raise the error, fix
 * it, and submit. Completion is seen through the onAuthComplete callback setting a flag, and every
 * wait uses await, which fails at its 20-second deadline.
 */
package auth.resetpassword

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.auth.AuthFlow
import app.generictypes.ApiResult
import authserver.startSdkServer
import config.ServerConfig
import kotlinx.coroutines.runBlocking
import network.paginated.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.SessionStorage
import storage.StorageKey

/** Forgot password in the auth flow: the emailed reset code, then the new password. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SetNewPasswordScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val server = startSdkServer()
    /**
     * Set from the composable's callback and read by the test thread while polling, so it is
     * Volatile.
     */
    @Volatile private var completed = false

    @After
    fun stopServer() = server.stop()

    /**
     * Sleeps 25 ms and idles Compose between checks.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(25)
            rule.waitForIdle()
        }
        assertTrue(done())
    }

    @Test
    fun aNewPasswordSignsInWithItAndAMismatchShowsTheError() {
        server.createUser("ada@example.com", "old password")
        rule.setContent { AuthFlow(null, onAuthComplete = { completed = true }, onExit = {}) }
        // The email field must be the only editable node on the first screen, or onNode fails.
        rule.onNode(hasSetTextAction()).performTextInput("ada@example.com")
        rule.onNodeWithText("Continue").performClick()
        await { rule.onAllNodes(hasText("Forgot password?")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Forgot password?").performClick()
        // Waits for an outbox message containing reset, then reads the code from the newest
        // message.
        await { server.outbox.any { "reset" in it } }
        rule.onNode(hasSetTextAction()).performTextInput(Regex("\\d{6}").find(server.outbox.last())!!.value)
        rule.onNodeWithText("Continue").performClick()
        // Two editable fields mark the new-password screen: the new password and its confirmation.
        await { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("new password")
        // A confirmation that differs by one letter brings up the mismatch error without
        // submitting.
        fields[1].performTextInput("new passwort")
        await { rule.onAllNodes(hasText("Passwords don't match.")).fetchSemanticsNodes().isNotEmpty() }
        fields[1].performTextReplacement("new password")
        // The error must disappear once both fields match, before Reset password is pressed.
        await { rule.onAllNodes(hasText("Passwords don't match.")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Reset password").performClick()
        await { completed }

        // Drops the device token so the check below signs in as a fresh device.
        SessionStorage.remove(StorageKey.DEVICE_TOKEN)
        val signIn = runBlocking {
            val again = (AppConfig.signInApi.create(mapOf("identifier" to "ada@example.com")) as ApiResult.Success).value
            AppConfig.signInApi.attemptFirstFactor(again.id, mapOf("strategy" to "password", "password" to "new password"))
        }
        // Success shows that the server accepted the new password.
        assertTrue(signIn is ApiResult.Success)
    }

    @Test
    fun aSessionWaitingForANewPasswordOpensItsTaskAndIsSignedInOnceItIsSet() {
        // newPasswordRequired makes the server ask for a new password after the right old one.
        server.createUser("ada@example.com", "old password", newPasswordRequired = true)
        rule.setContent { AuthFlow(null, onAuthComplete = { completed = true }, onExit = {}) }
        rule.onNode(hasSetTextAction()).performTextInput("ada@example.com")
        rule.onNodeWithText("Continue").performClick()
        await { rule.onAllNodes(hasText("Enter your password")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("old password")
        rule.onNodeWithText("Continue").performClick()
        await { rule.onAllNodes(hasText("You need to set a new password to continue.")).fetchSemanticsNodes().isNotEmpty() }
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("new password")
        fields[1].performTextInput("new passwort")
        await { rule.onAllNodes(hasText("Passwords don't match.")).fetchSemanticsNodes().isNotEmpty() }
        fields[1].performTextReplacement("new password")
        // Even with the old password accepted, the flow is not complete until Reset password is
        // pressed.
        assertFalse(completed)
        rule.onNodeWithText("Reset password").performClick()
        await { completed }
        // After the reset, the current session is active on the server.
        assertEquals("active", server.sessionStatus(ServerConfig.activeSession()!!.id))
    }
}
