package app.auth

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import authserver.startSdkServer
import config.ServerConfig
import device.DeviceCredentialManager
import kotlinx.coroutines.runBlocking
import org.junit.After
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
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val server = startSdkServer()
    private val device = DeviceCredentialManager().also { PasskeyRepository.credentialProvider = it }
    @Volatile private var completed = false

    @After
    fun stopServer() = server.stop()

    /** A user with a passkey on this device, at the passkey screen the flow opens for them. */
    private fun openPasskeyScreen(password: String?) {
        val user = server.createUser("ada@example.com", password)
        runBlocking {
            val request = CreatePublicKeyCredentialRequest(server.passkeyCreationOptions(user))
            val created = device.createCredential(rule.activity, request) as CreatePublicKeyCredentialResponse
            server.createPasskey(user, created.registrationResponseJson)
        }
        rule.setContent { AuthFlow(null, onAuthComplete = { completed = true }, onExit = {}) }
        rule.onNode(hasSetTextAction()).performTextInput("ada@example.com")
        rule.onNodeWithText("Continue").performClick()
        await { rule.onAllNodes(hasText("Use your passkey to confirm it's you.")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(25)
            rule.waitForIdle()
        }
        assertTrue(done())
    }

    @Test
    fun passkeySignInEndsInASession() {
        openPasskeyScreen(null)
        rule.onNodeWithText("Continue").performClick()
        await { completed }
        assertTrue(ServerConfig.isSignedIn())
    }

    @Test
    fun aChosenMethodLeadsToItsScreen() {
        openPasskeyScreen("pw")
        rule.onNodeWithText("Use another method").performClick()
        await { rule.onAllNodes(hasText("Sign in with your password")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Sign in with your password").performClick()
        await { rule.onAllNodes(hasText("Enter your password")).fetchSemanticsNodes().isNotEmpty() }
    }
}
