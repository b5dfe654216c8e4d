/*
 * Drives the user profile security screen through Compose UI tests under Robolectric on a fixed
 * 411 by 891 dp screen, with an SDK server for each test. Each test signs a new user in by
 * exchanging a server-made ticket and storing the fetched session record, then composes the screen
 * inside a navigator provider. Actions are semantics clicks and text input. Results are checked on
 * screen and also by reading server state back through ServerConfig's APIs and MfaApi, such as the
 * biometric credential list and the MFA settings.
 */
package app.security.mfa

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import app.generictypes.ApiResult
import authserver.startSdkServer
import client.SessionRecord
import config.ServerConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import userprofile.destination.LocalUserProfileNavigator
import userprofile.destination.UserProfileNavigator

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UserProfileSecurityScreenTest {
    /**
     * The activity rule also exposes the host activity, whose back dispatcher is used after the
     * password error.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val server = startSdkServer()

    @After
    fun stopServer() = server.stop()

    /**
     * Polls for up to 20 seconds until some node contains the text as a substring, idling Compose
     * between tries. It does not fail at the deadline itself; the returned interaction fails when
     * used if no node, or more than one node, matches.
     */
    private fun waitFor(text: String): SemanticsNodeInteraction {
        val deadline = System.currentTimeMillis() + 20_000
        while (rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            rule.waitForIdle()
        }
        return rule.onNode(hasText(text, substring = true))
    }

    /**
     * Finds a text field by its label: the node must be editable and include the label text, which
     * leaves out buttons and titles with the same words.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    /**
     * Same polling as waitFor but for any condition. It is silent on timeout, so callers check the
     * result afterwards.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            rule.waitForIdle()
        }
    }

    /** Signs a new user in and shows the security screen; returns the user's id. */
    private fun showSecurityScreen(): String {
        val userId = server.createUser("ada@example.com")
        runBlocking {
            ServerConfig.sessionManager().exchangeTicket(server.createTicket(userId))
            // The fetched record is stored in ServerConfig before composing, so the screen starts
            // with the signed-in user.
            ServerConfig.updateSessionRecord((SessionRecord.fetch() as ApiResult.Success).value)
        }
        rule.setContent {
            // The navigator is built from an empty mutable list and an empty lambda, so the screen
            // composes without any surrounding navigation.
            CompositionLocalProvider(LocalUserProfileNavigator provides UserProfileNavigator(mutableListOf(), {})) { UserProfileSecurityScreen() }
        }
        return userId
    }

    @Test
    fun passwordBiometricsAndAuthenticatorAppFromTheSecurityScreen() {
        val userId = showSecurityScreen()

        // A first password, then a wrong current password shows the server's message.
        waitFor("Set password").performSemanticsAction(SemanticsActions.OnClick)
        // Both fields get the same text; Save relies on them matching.
        field("New password").performTextInput("correct horse")
        field("Confirm password").performTextInput("correct horse")
        rule.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        // Waiting for Change password confirms that the first password was saved, because the
        // entry's label differs once a password exists.
        waitFor("Change password").performSemanticsAction(SemanticsActions.OnClick)
        field("Current password").performTextInput("wrong")
        // Continue moves on with the wrong current password; the server's rejection only shows
        // after Save.
        rule.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)
        field("New password").performTextInput("battery staple")
        field("Confirm password").performTextInput("battery staple")
        rule.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Password is incorrect").assertExists()
        // Pressing back leaves the password flow before the biometric switch is looked up.
        rule.activity.onBackPressedDispatcher.onBackPressed()

        // Biometric sign-in on, then off, as the server has it.
        val switch = rule.onNode(isToggleable())
        switch.performSemanticsAction(SemanticsActions.OnClick)
        // The switch being on and enabled again is taken as the end of the request. runCatching
        // turns assertion failures into false, so the loop keeps polling.
        waitUntil { runCatching { switch.assertIsOn().assertIsEnabled() }.isSuccess }
        // One credential on the server shows that the switch changed server state, not only the
        // UI.
        assertEquals(1, runBlocking { (ServerConfig.biometricApi().listCredentials() as ApiResult.Success).value.size })
        switch.assertIsOn().performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { runCatching { switch.assertIsOff().assertIsEnabled() }.isSuccess }
        assertEquals(0, runBlocking { (ServerConfig.biometricApi().listCredentials() as ApiResult.Success).value.size })

        // An authenticator app, confirmed with its code, comes with backup codes.
        rule.onNodeWithText("Add two-step verification").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Authenticator application").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Add this key")
        // totpCode throws until the server has a code for this user, so runCatching makes this a
        // poll for setup to be ready.
        waitUntil { runCatching { server.totpCode(userId) }.isSuccess }
        rule.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Verification code")
        // The code is read from the server at the moment it is typed, so it falls in the current
        // TOTP time step.
        field("Verification code").performTextInput(server.totpCode(userId))
        rule.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Keep these codes safe").assertExists()
        rule.onNodeWithText("Done").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Authenticator application").assertExists()
        // The MFA settings read back from the server must show TOTP as enabled.
        assertEquals(true, (runBlocking { network.paginated.MfaApi.get() } as ApiResult.Success).value.totpEnabled)
    }

    @Test
    fun smsCodeToANewPhoneNumberIsSentAndChecked() {
        showSecurityScreen()
        waitFor("Add two-step verification").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("SMS code").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Add phone number").performSemanticsAction(SemanticsActions.OnClick)
        // Records the outbox size before sending, so the wait below sees only the new message.
        val sent = server.outbox.size
        // The phone field is the only editable node on this step; the wait covers the delay before
        // it appears.
        waitUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("+44 20 7946 0958")
        // hasClickAction picks out the button from the other nodes that read Add phone number.
        rule.onNode(hasClickAction() and hasText("Add phone number")).performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { server.outbox.size > sent }
        // This code is expected to be rejected, which brings up Incorrect code.
        field("Verification code").performTextInput("000000")
        rule.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Incorrect code").assertExists()
        // The real code is the last word of the newest outbox message. Replacement clears the
        // rejected code first.
        field("Verification code").performTextReplacement(server.outbox.last().substringAfterLast(' '))
        rule.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Keep these codes safe").assertExists()
        // The server now lists exactly one phone number for the user.
        assertEquals(1, (runBlocking { network.paginated.MfaApi.get() } as ApiResult.Success).value.phoneNumbers.size)
    }
}
