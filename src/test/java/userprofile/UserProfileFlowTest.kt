/*
 * Drives the user-profile Compose screens end to end under Robolectric, against the server that
 * startSdkServer returns. Accounts are signed in through server-issued tickets, and then the test
 * clicks, types and checks what the screen shows. Each test first builds state on the server and
 * in ServerConfig, then sets its content. Some tests put that content behind a mutable flag that
 * swaps in the auth flow or the delete-confirmation view, as a host would. UI actions then
 * alternate with await, which polls until the screen reflects the server's answer, and pickImage
 * answers the activity result the screen started for its picker.
 */
package userprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation3.runtime.NavKey
import app.auth.AuthFlow
import app.generictypes.ApiResult
import app.image.AppImageLoader
import app.image.compose.AsyncImage
import authserver.startSdkServer
import client.SessionRecord
import coil3.SingletonImageLoader
import coil3.compose.AsyncImagePainter
import coil3.network.HttpException
import config.ServerConfig
import f2.d_2
import kotlinx.coroutines.runBlocking
import java.io.File
import java.security.KeyPairGenerator
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ui.userprofile.account.deleteAccountConfirmationView
import userprofile.destination.LocalUserProfileNavigator
import userprofile.destination.UserProfileAccount
import userprofile.destination.UserProfileNavigator

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UserProfileFlowTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * JUnit 4 makes a new instance of the class for every test method, so each test gets its own
     * server from startSdkServer, and stopServer stops it after that test.
     */
    private val server = startSdkServer()

    @After
    fun stopServer() {
        server.stop()
        // The photo test installs AppImageLoader with setUnsafe; resetting here keeps that loader
        // and its memory cache from carrying into the next test.
        SingletonImageLoader.reset()
    }

    /**
     * Makes a user on the server, issues a ticket for it and exchanges the ticket for a session,
     * then stores the freshly fetched session record. For "Cy", the user's name is "Cy Example"
     * and the email's local part is "cy". A failed fetch is not ApiResult.Success, so the cast
     * throws and the test fails here.
     */
    private fun signIn(name: String) = runBlocking {
        ServerConfig.sessionManager().exchangeTicket(server.createTicket(server.createUser("${name.lowercase()}@example.com", name = "$name Example")))
        ServerConfig.updateSessionRecord((SessionRecord.fetch() as ApiResult.Success).value)
    }

    /**
     * Matches any node whose text contains the given text, so "assword" finds "Password" or
     * "password"; on zero matches this gives false instead of failing, unlike onNodeWithText.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Waits in real time for the server's answer to reach the screen. */
    private fun await(condition: () -> Boolean) {
        // Polls every 50 ms for up to 20 seconds, letting Compose settle with waitForIdle between
        // tries; the final assertTrue checks the condition once more, so a timeout fails the test
        // instead of returning quietly.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            rule.waitForIdle()
        }
        assertTrue(condition())
    }

    /** The device's image picker answers with a 1x1 PNG, which it returns. */
    private fun pickImage(): File = File.createTempFile("picked", ".png").apply {
        writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="))
        // Takes the activity-for-result that the screen started when its picker button was
        // clicked, so this must be called after that click; the answer is RESULT_OK with the temp
        // file's URI as data, delivered on the UI thread.
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(this))) }
    }

    @Test
    fun accountPageEditSignOutAndDeleteThroughTheHost() {
        // Cy signs in last, and the first await expects Cy's name and email on the page, so the
        // page starts on the most recently signed-in account.
        listOf("Ada", "Bob", "Cy").forEach(::signIn)
        var closed = false
        // A snapshot state flag, so assigning it from the test recomposes the content and switches
        // between the profile flow and the delete-confirmation view.
        var deleting by mutableStateOf(false)
        rule.setContent {
            if (!deleting) {
                UserProfileFlow(onClose = { closed = true })
            } else {
                // The confirmation view reads its navigator from LocalUserProfileNavigator; this
                // one starts with UserProfileAccount on its stack, and its trailing lambda, like
                // onClose, sets deleting back to false.
                CompositionLocalProvider(LocalUserProfileNavigator provides UserProfileNavigator(mutableListOf<NavKey>(UserProfileAccount)) { deleting = false }) {
                    deleteAccountConfirmationView(onError = {}, onClose = { deleting = false })
                }
            }
        }
        await { shown("Cy Example") && shown("cy@example.com") }

        rule.onNodeWithText("Edit profile").performClick()
        await { shown("First name") }
        // Only the first name is replaced; the await below expects "Cyra Example", so the last
        // name "Example" must survive the save.
        rule.onNode(hasSetTextAction() and hasText("First name")).performTextReplacement("Cyra")
        rule.onNodeWithText("Save").performClick()
        await { shown("Cyra Example") && shown("Manage account") }

        rule.onNodeWithText("Sign out").performClick()
        // Signing out ends only the active account: three sessions become two, and Cy's email
        // leaves the screen.
        await { ServerConfig.sessionsFlow.value.size == 2 && !shown("cy@example.com") }

        rule.onNodeWithText("Switch account").performClick()
        await { shown("Sign out of all accounts") }
        rule.onNodeWithText("Sign out of all accounts").performClick()
        // Signing out of every account must call onClose and leave ServerConfig with no signed-in
        // user.
        await { closed && !ServerConfig.isSignedIn() }

        signIn("Eve")
        deleting = true
        val field = rule.onNode(hasSetTextAction())
        val delete = rule.onNode(hasClickAction() and hasText("Delete account"))
        // The confirmation is case-sensitive: "delete" keeps the button disabled and only "DELETE"
        // enables it.
        field.performTextReplacement("delete")
        delete.assertIsNotEnabled()
        field.performTextReplacement("DELETE")
        delete.assertIsEnabled().performClick()
        // After the sign-out of all accounts, Eve held the only session, so once she is deleted
        // the view closes and the sessions flow is empty.
        await { !deleting && !ServerConfig.isSignedIn() }
        assertEquals(emptyList<Any>(), ServerConfig.sessionsFlow.value)
    }

    @Test
    fun addsAnAccountSwitchesBetweenTheTwoAndCreatesAnOrganizationWithALogo() {
        signIn("Ada")
        // Bob exists on the server with a password but has no session yet; the test signs him in
        // through AuthFlow as a second account.
        server.createUser("bob@example.com", password = "correct horse", name = "Bob Example")
        // The host: "Add account" shows the auth flow until the new account is signed in, then the profile again.
        var adding by mutableStateOf(false)
        rule.setContent {
            if (adding) AuthFlow(null, onAuthComplete = { adding = false }, onExit = { adding = false })
            else UserProfileFlow(onClose = {}, onAddAccount = { adding = true })
        }
        await { shown("ada@example.com") && shown("Add account") }

        rule.onNodeWithText("Add account").performClick()
        await { adding && shown("Continue") }
        rule.onNode(hasSetTextAction()).performTextReplacement("bob@example.com")
        rule.onNodeWithText("Continue").performClick()
        // The substring "assword" matches the password step whether its label is capitalized or
        // not.
        await { shown("assword") }
        rule.onNode(hasSetTextAction()).performTextReplacement("correct horse")
        rule.onNodeWithText("Continue").performClick()
        // Completing the auth flow calls onAuthComplete, which returns to the profile showing Bob;
        // Ada's session stays, so both the sessions flow and the accounts list hold two entries.
        await { !adding && shown("bob@example.com") }
        assertEquals(2, ServerConfig.sessionsFlow.value.size)
        assertEquals(2, ServerConfig.accounts.value.size)

        rule.onNodeWithText("Switch account").performClick()
        await { shown("Ada Example") }
        rule.onNode(hasClickAction() and hasText("Ada Example")).performClick()
        // Switching makes Ada active again without signing Bob out, so the session count stays at
        // two.
        await { ServerConfig.organization.value?.user?.emailAddress == "ada@example.com" && !shown("bob@example.com") && shown("ada@example.com") }
        assertEquals(2, ServerConfig.sessionsFlow.value.size)

        rule.onNodeWithText("Manage account").performClick()
        rule.onNode(hasClickAction() and hasText("Create organization")).performClick()
        await { shown("Slug") }
        rule.onNodeWithText("Choose logo").performClick()
        // Answers the picker that the "Choose logo" click opened; the form shows "Logo chosen"
        // once it has the file.
        val logo = pickImage()
        await { shown("Logo chosen") }
        rule.onNode(hasSetTextAction() and hasText("Name")).performTextReplacement("Acme")
        rule.onNode(hasSetTextAction() and hasText("Slug")).performTextReplacement("acme")
        rule.onNode(hasClickAction() and hasText("Create organization")).performClick()
        await { shown("Connected accounts") }
        assertEquals("Acme", ServerConfig.currentOrganization()?.publicOrganizationData?.name)
        // The logo the server keeps for Acme must equal the picked file byte for byte, and Ada
        // must still be the current user after creating the organization.
        assertTrue(logo.readBytes().contentEquals(server.organizationLogo("Acme")))
        assertEquals("ada@example.com", ServerConfig.user?.emailAddress)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theUploadedPhotoLoadsFromTheServerAndAMissingImageShowsTheErrorPainter() {
        // The profile screen and AsyncImage then load through AppImageLoader, whose memory cache
        // the wait below inspects.
        SingletonImageLoader.setUnsafe(AppImageLoader)
        signIn("Ada")
        val error = ColorPainter(Color.Red)
        var failed: AsyncImagePainter.State.Error? = null
        rule.setContent {
            UserProfileFlow(onClose = {})
            // No image is stored under "none", and no route matches that path either, so the
            // server answers 404 and AsyncImage reports an Error state through onError, using the
            // error painter given here.
            AsyncImage("${server.url}/images/none", null, error = error, onError = { failed = it })
        }
        await { shown("Edit profile") }
        rule.onNodeWithText("Edit profile").performClick()
        rule.onNodeWithText("Upload photo").performClick()
        pickImage()
        val loader = SingletonImageLoader.get(rule.activity)
        // The uploaded photo counts as loaded once the memory cache holds an entry keyed by the
        // user's new imageUrl; while imageUrl is null the wait keeps going.
        await { ServerConfig.user?.imageUrl.let { url -> url != null && loader.memoryCache!!.keys.any { it.key == url } } }
        await { failed != null }
        assertEquals(404, (failed!!.result.throwable as HttpException).response.code)
        // The painter in the error state is expected to be a d_2 whose real is the very
        // ColorPainter instance passed as error.
        assertSame(error, (failed!!.painter as d_2).real)
    }

    @Test
    fun securityRenamesAPasskeyOnItsOwnScreen() {
        signIn("Ada")
        // A fresh 256-bit EC public key in X.509 encoding, sent base64url in the registration JSON
        // so the server can rebuild it as an EC key under the id pk_1.
        val key = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public.encoded
        server.createPasskey(ServerConfig.user!!.id, """{"id":"pk_1","response":{"publicKey":"${Base64.getUrlEncoder().encodeToString(key)}"}}""")
        rule.setContent { UserProfileFlow(onClose = {}) }
        await { shown("Security") }
        rule.onNodeWithText("Security").performSemanticsAction(SemanticsActions.OnClick)
        await { shown("Created") }
        rule.onNode(hasContentDescription("More options")).performClick()
        rule.onNodeWithText("Rename").performClick()
        await { shown("Rename passkey") }
        val save = rule.onNode(hasClickAction() and hasText("Save"))
        // Save stays disabled until a new name has been typed.
        save.assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextReplacement("Work laptop")
        save.assertIsEnabled().performClick()
        // After the rename the screen returns to the passkey list, which must now show the new
        // name.
        await { shown("Passkeys") && shown("Work laptop") }
    }
}
