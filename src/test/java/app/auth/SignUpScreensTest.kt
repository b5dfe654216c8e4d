/*
 * Drives the Compose sign-up flow end to end under Robolectric against the server from
 * startSdkServer, whose outbox of logged messages supplies the verification codes and the email
 * link. Each test sets server options first. Then startSignUp renders AuthFlow and submits an
 * address, and await polls both the UI and the server state until the expected screen or message
 * appears. The onAuthComplete callback sets the shared completed flag. The tests wait on that flag
 * before checking ServerConfig.isSignedIn.
 */
package app.auth

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import app.generictypes.ApiResult
import auth2.EmailLinkRepository
import authserver.startSdkServer
import config.ServerConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new user signs up in the auth flow against the stand-in server, reaching each sign-up step. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignUpScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val server = startSdkServer()

    @Volatile
    private var completed = false

    @After
    fun stopServer() = server.stop()

    /**
     * Polls condition every 50 ms for at most 20 s, letting Compose settle between polls. The
     * final assertTrue evaluates condition once more, so a timeout fails the test instead of
     * returning quietly.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            rule.waitForIdle()
        }
        assertTrue(condition())
    }

    private fun awaitText(text: String) = await { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** The code input takes text again once the code it sent or checked is settled (its resend button is enabled). */
    private fun awaitCodeInput() = await { rule.onAllNodes(hasText("Resend", substring = true) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    private fun startSignUp(email: String) {
        // onExit does nothing because only completion is observed.
        rule.setContent { AuthFlow("signUp", onAuthComplete = { completed = true }, onExit = {}) }
        // onNode with hasSetTextAction needs exactly one editable field on the first screen, or
        // the input fails.
        rule.onNode(hasSetTextAction()).performTextInput(email)
        rule.onNodeWithText("Continue").performClick()
    }

    @Test
    fun missingFieldsAreCollectedThenTheLoggedCodesVerifyEmailAndPhoneAndABadCodeShowsItsError() {
        // Requiring phone_number makes the flow ask for it after the password, so both the email
        // and the phone need codes.
        server.signUpRequiredFields.add("phone_number")
        startSignUp("grace@example.com")
        awaitText("Create a password")
        rule.onNode(hasSetTextAction()).performTextInput("correct horse")
        rule.onNodeWithText("Submit").performClick()
        awaitText("Add your phone number")
        rule.onNode(hasSetTextAction()).performTextInput("+14155550100")
        rule.onNodeWithText("Submit").performClick()

        awaitText("Enter the verification code")
        await { server.outbox.any { it.startsWith("code to grace@example.com") } }
        // The code is the text after the final space of the newest outbox entry.
        val code = server.outbox.last().substringAfterLast(' ')
        awaitCodeInput()
        // Types a code that always differs from the real one: 654321 if the real code happens to
        // be 123456, otherwise 123456.
        rule.onNode(hasSetTextAction()).performTextInput(if (code == "123456") "654321" else "123456")
        awaitText("Incorrect code")
        awaitCodeInput()
        // The rejected code stays in the field, so it is cleared before the right code is typed.
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput(code)

        // Once the email is verified, the next outbox entry is a code for the +1 phone number, and
        // completion must not have fired yet.
        await { server.outbox.last().startsWith("code to +1") }
        assertTrue(!completed)
        awaitCodeInput()
        rule.onNode(hasSetTextAction()).performTextInput(server.outbox.last().substringAfterLast(' '))
        await { completed }
        assertTrue(ServerConfig.isSignedIn())
    }

    @Test
    fun theEmailLinkFollowedCompletesTheSignUpWhenTheHostResumes() {
        // With no password required and email_link verification, submitting the address leads
        // straight to the check-your-email screen.
        server.signUpRequiredFields.remove("password")
        server.emailVerification = "email_link"
        startSignUp("ada@example.com")
        awaitText("Check your email")
        await { server.outbox.any { it.startsWith("email to ada@example.com") } }
        // The link is everything after the first colon and space in the logged mail.
        val link = server.outbox.last().substringAfter(": ")
        // The app keeps the link's verifier once the server answered, which may be just after the mail was logged.
        var followed = false
        // followed latches the first success, so handleDeepLink is not called again once it has
        // been accepted. Earlier failures are retried on each poll.
        await { followed || (runBlocking { EmailLinkRepository.handleDeepLink(Uri.parse(link)) } is ApiResult.Success).also { followed = it } }
        // Moving the activity through STARTED back to RESUMED simulates returning to the app, and
        // the test expects completion only after this.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        await { completed }
        assertTrue(ServerConfig.isSignedIn())
    }
}
