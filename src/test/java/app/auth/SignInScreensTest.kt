/*
 * Compose UI tests that walk the auth flow on a fixed-size screen. Each test creates a user, adds
 * a passkey for them on the test device, opens the flow and types the email. It then follows one
 * path until onAuthComplete fires and ServerConfig reports a session. The paths are passkey,
 * password with a second factor, email link, and email link then back to password. Waiting is done
 * by polling: await checks a condition every 25 ms for up to 20 seconds, letting Compose settle in
 * between, and fails the test if the condition never holds.
 */
package app.auth

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.lifecycle.Lifecycle
import app.generictypes.ApiResult
import auth2.EmailLinkRepository
import authserver.startSdkServer
import config.ServerConfig
import device.DeviceCredentialManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passkey.PasskeyRepository

/** The sign-in screens as a user reaches them in the auth flow, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignInScreensTest {
    /**
     * Hosts the AuthFlow content and supplies the activity that the device needs to create the
     * passkey.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * JUnit builds a new instance per test, so each test gets its own server, which stopServer
     * shuts down.
     */
    private val server = startSdkServer()
    /**
     * Registered as the passkey credential provider, so passkey operations in the app go through
     * this device object.
     */
    private val device = DeviceCredentialManager().also { PasskeyRepository.credentialProvider = it }
    @Volatile private var completed = false

    @After
    fun stopServer() = server.stop()

    /** A user with a passkey on this device, at the passkey screen the flow opens for them. */
    private fun openPasskeyScreen(password: String?, secondFactor: Boolean = false) {
        // secondFactor decides whether a password sign-in must still pass a second step; the
        // password test relies on it.
        val user = server.createUser("ada@example.com", password, secondFactor = secondFactor)
        runBlocking {
            // A passkey is registered in three steps: the server gives creation options, the
            // device creates a credential from them, and the server stores the device's response.
            val request = CreatePublicKeyCredentialRequest(server.passkeyCreationOptions(user))
            val created = device.createCredential(rule.activity, request) as CreatePublicKeyCredentialResponse
            server.createPasskey(user, created.registrationResponseJson)
        }
        rule.setContent { AuthFlow(null, onAuthComplete = { completed = true }, onExit = {}) }
        rule.onNode(hasSetTextAction()).performTextInput("ada@example.com")
        rule.onNodeWithText("Continue").performClick()
        // The user has a passkey, so after the email the flow must open the passkey screen.
        await { rule.onAllNodes(hasText("Use your passkey to confirm it's you.")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Chooses the password among the other methods and submits [password]. */
    private fun submitPassword(password: String) {
        awaitText("Sign in with your password")
        rule.onNodeWithText("Sign in with your password").performClick()
        awaitText("Enter your password")
        rule.onNode(hasSetTextAction()).performTextInput(password)
        rule.onNodeWithText("Continue").performClick()
    }

    private fun awaitText(text: String) = await { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun await(done: () -> Boolean) {
        // The final assert evaluates done once more, so a condition that became true during the
        // last sleep still passes.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(25)
            // waitForIdle lets recomposition and main-thread work run, since the conditions depend
            // on the UI and on callbacks.
            rule.waitForIdle()
        }
        assertTrue(done())
    }

    @Test
    fun passkeySignInEndsInASession() {
        openPasskeyScreen(null)
        rule.onNodeWithText("ada@example.com").assertExists()
        // Editing goes back to the identifier field with the email already filled in, and Continue
        // brings the passkey screen back.
        rule.onNodeWithContentDescription("Edit").performClick()
        rule.onNode(hasSetTextAction() and hasText("ada@example.com")).assertExists()
        rule.onNodeWithText("Continue").performClick()
        awaitText("Use your passkey to confirm it's you.")
        rule.onNodeWithText("Continue").performClick()
        await { completed }
        assertTrue(ServerConfig.isSignedIn())
    }

    @Test
    fun aPasswordChosenInsteadOfThePasskeyGoesOnToTheSecondFactor() {
        openPasskeyScreen("pw", secondFactor = true)
        rule.onNodeWithText("Use another method").performClick()
        submitPassword("pw")
        // After the password, the flow shows the passkey prompt again as the second step.
        awaitText("Use your passkey to confirm it's you.")
        // Neither the callback nor a session may appear before that second step is confirmed.
        assertFalse(completed || ServerConfig.isSignedIn())
        rule.onNodeWithText("Continue").performClick()
        await { completed }
        assertTrue(ServerConfig.isSignedIn())
    }

    @Test
    fun anEmailLinkChosenInsteadOfThePasskeySignsInOnceFollowed() {
        openPasskeyScreen(null)
        rule.onNodeWithText("Use another method").performClick()
        awaitText("Email a link to ada@example.com")
        rule.onNodeWithText("Email a link to ada@example.com").performClick()
        awaitText("Check your email")
        // Each mail is logged in the outbox as one line, and the link follows the first ": " in
        // it.
        await { server.outbox.any { it.startsWith("email to ada@example.com") } }
        val link = Uri.parse(server.outbox.last().substringAfter(": "))
        // The app keeps the link's verifier once the server answered, which may be just after the mail was logged.
        var followed = false
        // followed latches once handleDeepLink succeeds, so the link is handled only once even
        // while await keeps polling.
        await { followed || (runBlocking { EmailLinkRepository.handleDeepLink(link) } is ApiResult.Success).also { followed = it } }
        // Moving through STARTED to RESUMED makes the activity active again after the link was
        // handled outside the UI, and the flow completes only after that.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        await { completed }
        assertTrue(ServerConfig.isSignedIn())
    }

    @Test
    fun thePasswordAfterTheEmailLinkAndBackGoesOnWithTheServersSignIn() {
        openPasskeyScreen("pw")
        // The auth type id before the email link is requested; a different id shows that the email
        // link step has replaced it in the session record.
        val before = ServerConfig.sessionRecord.authType?.id
        rule.onNodeWithText("Use another method").performClick()
        awaitText("Email a link to ada@example.com")
        rule.onNodeWithText("Email a link to ada@example.com").performClick()
        awaitText("Check your email")
        await { ServerConfig.sessionRecord.authType?.id != before }
        // Back must be pressed on the UI thread; it returns to the list of other methods while the
        // server keeps its current sign-in.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // A wrong password comes first, so the error text shows the password step is checked by
        // the server against the sign-in it now holds.
        submitPassword("wrong")
        awaitText("Password is incorrect. Try again, or use another method.")
        // Replaces the wrong password rather than appending to it.
        rule.onNode(hasSetTextAction()).performTextReplacement("pw")
        rule.onNodeWithText("Continue").performClick()
        await { completed }
        assertTrue(ServerConfig.isSignedIn())
    }
}
