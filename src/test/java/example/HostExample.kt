/*
 * Drives the SDK end to end in one Robolectric test and prints what a user would see instead of
 * asserting. run configures the SDK through AppContext, mounts the auth view and signs in, typing
 * the code from the server's outbox when the address signs up. profile then replaces the
 * Activity's content with a Compose host that switches between UserProfileFlow and AuthFlow on one
 * showAuth state. The helpers press, type, menu, await and awaitScreen all poll the semantics tree
 * every 50 ms for up to 20 seconds, so each step waits for the previous request's result to
 * appear.
 */
package example

import android.widget.TextView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import java.security.KeyPairGenerator
import java.util.Base64
import org.robolectric.Shadows.shadowOf
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import app.auth.AuthFlow
import authserver.AuthServer
import config.ServerConfig
import expo.modules.clerk.ClerkAuthModule
import expo.modules.clerk.Modifier
import kotlinx.coroutines.runBlocking
import expo.modules.kotlin.AppContext
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import userprofile.UserProfileFlow

/**
 * Does the host's part, as a React Native / Expo app would: it registers the SDK's modules and
 * starts the SDK with a publishable key, creates
 * the "ClerkAuthView" with its props and a logo, shows it in an Activity against the stand-in auth
 * server, types an email (the property example.email) and a password (example.password), and
 * prints each screen's text and each event; a new email signs up with the code the server logs.
 * Signed in, it opens the profile and goes through it as a user would: adds grace@example.com
 * through "Add account" and switches back; uploads a photo (the device's picker answers with an
 * image) and edits the name; adds, verifies, makes primary and removes an email address and a phone
 * number (after an invalid one and a wrong code show their messages), removes the connected account
 * and creates an organization with a logo; renames and removes the passkey; adds alan@example.com
 * and signs him out, then signs out of all accounts; signs in grace@example.com again and deletes
 * her account after typing DELETE.
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HostExample {
    /**
     * Launches the ComponentActivity whose content run and profile later replace.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Starts with the test instance. run hands its url to ServerConfig before configure sends any
     * request.
     */
    private val server = AuthServer().start()

    @After
    fun stopServer() = server.stop()

    /**
     * Waits for idle, then collects the Text values of the unmerged tree. The empty string is a
     * substring of every text, so every node that has text matches. The logo is a plain TextView
     * outside the semantics tree, so its text is printed separately.
     */
    private fun printScreen(logo: TextView? = null) {
        rule.waitForIdle()
        val texts = rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        println("[screen] " + (logo?.let { "logo: ${it.text} | " } ?: "") + texts.joinToString(" | "))
    }

    /**
     * Returns quietly on timeout, so a missing screen only shows up at the next action.
     */
    private fun awaitScreen(text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            rule.waitForIdle()
        }
    }

    @Test
    fun run() {
        ServerConfig.baseUrl = server.url
        // System properties can override the address and password. The three users are always
        // created, so any other address takes the sign-up path.
        val email = System.getProperty("example.email", "ada@example.com")
        val password = System.getProperty("example.password", "correct horse")
        server.createUser("ada@example.com", password = "correct horse", name = "Ada Lovelace")
        server.createUser("grace@example.com", password = "correct horse", name = "Grace Hopper")
        server.createUser("alan@example.com", password = "correct horse", name = "Alan Turing")
        println("[host] stand-in auth server at ${server.url}; demo user ada@example.com / correct horse")

        // Both modules are registered before configure is called. Every event the SDK emits is
        // printed with its payload.
        val host = AppContext().apply {
            reactContext = rule.activity.applicationContext
            eventListener = { _, name, payload -> println("[event] $name $payload") }
            register(ClerkAuthModule())
            register(Modifier())
        }
        // callAsync is suspending, so runBlocking waits for configure to finish before the view is
        // created.
        runBlocking { host.callAsync("ClerkNative", "configure", "pk_test_example") }
        val logo = TextView(rule.activity).apply { text = "Example App" }
        // The view is created on the UI thread. didUpdateProps is called once, after every prop
        // and the logo child are set.
        rule.runOnUiThread {
            val view = host.createView("ClerkAuthView", rule.activity)
            host.setProp(view, "mode", null)
            host.setProp(view, "isDismissible", true)
            host.setProp(view, "logoMaxHeight", 64f)
            host.setProp(view, "hostBackButton", true)
            host.addChildView(view, logo, 0)
            host.didUpdateProps(view)
            rule.activity.setContentView(view)
        }
        printScreen(logo)

        println("[host] types $email and presses Continue")
        // onNode requires exactly one matching node, so this screen must show a single text field.
        rule.onNode(hasSetTextAction()).performTextInput(email)
        rule.onNodeWithText("Continue").performClick()
        awaitScreen("password")
        printScreen(logo)

        println("[host] types the password and presses Continue (Submit when signing up)")
        rule.onNode(hasSetTextAction()).performTextInput(password)
        // The button reads Continue for an existing account and Submit when signing up.
        rule.onNode(hasText("Continue") or hasText("Submit")).performClick()
        // A new email signs up: the example types the code the stand-in server logged.
        val codeDeadline = System.currentTimeMillis() + 20_000
        // Stops when sign-in has finished, when the first outbox entry (a sent code) appears, or
        // after 20 seconds.
        while (!ServerConfig.isSignedIn() && server.outbox.isEmpty() && System.currentTimeMillis() < codeDeadline) {
            Thread.sleep(50)
            rule.waitForIdle()
        }
        // When already signed in, an empty text matches any node, so the wait ends at once.
        awaitScreen(if (ServerConfig.isSignedIn()) "" else "verification code")
        if (rule.onAllNodes(hasText("verification code", substring = true)).fetchSemanticsNodes().isNotEmpty()) {
            printScreen(logo)
            // The code is taken as the last space-separated word of the newest outbox entry.
            val code = server.outbox.last().substringAfterLast(' ')
            println("[host] types the code $code from the server's log")
            rule.onNode(hasSetTextAction()).performTextInput(code)
        }
        val deadline = System.currentTimeMillis() + 20_000
        // Typing the code submits nothing explicitly, so this loop waits for the sign-in itself.
        while (!ServerConfig.isSignedIn() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            rule.waitForIdle()
        }
        printScreen(logo)
        println("[host] signed in: ${ServerConfig.isSignedIn()}, session ${ServerConfig.sessionRecord.activeAccountId}")
        if (ServerConfig.isSignedIn()) profile(email)
    }

    /**
     * True while any node's text contains the given text.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Polls like awaitScreen, but check throws with the waited-for label when time runs out, which
     * stops the run at the failing step.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            rule.waitForIdle()
        }
        check(condition()) { "waited for $what" }
    }

    /** Presses the last control showing [text] (a sheet's or form's over the page's), once it shows. */
    private fun press(text: String) {
        await(text) { rule.onAllNodes(hasClickAction() and hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        println("[host] presses $text")
        rule.onAllNodes(hasClickAction() and hasText(text, substring = true)).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun type(text: String) {
        await("a field") { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        println("[host] types $text")
        // performTextReplacement overwrites what the field holds, so a retry after an invalid
        // entry starts from an empty field.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(text)
    }

    /** Opens the row's more-menu (rows counted from 0) and picks [entry]. */
    private fun menu(row: Int, entry: String) {
        // Rows are counted by the order of their More options buttons. The wait lasts until that
        // row's button exists.
        await("row $row's menu") { rule.onAllNodes(hasContentDescription("More options")).fetchSemanticsNodes().size > row }
        rule.onAllNodes(hasContentDescription("More options"))[row].performClick()
        press(entry)
    }

    /** The device's image picker answers with a 1x1 PNG. */
    private fun pickImage() {
        val image = File.createTempFile("picked", ".png").apply {
            // The bytes are written to a temp file, whose Uri is then returned as the picker's
            // result.
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="))
        }
        rule.waitForIdle()
        // waitForIdle lets the app launch the picker first. The shadow Activity then hands back
        // that launched intent.
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        println("[host] the image picker (${picker.intent.action}) returns ${image.name}")
        // Answers the picker intent with RESULT_OK and the file Uri, as a real picker would.
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image))) }
    }

    private fun back() {
        println("[host] presses back")
        // Goes through the Activity's OnBackPressedDispatcher, the same path the system back
        // button takes.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
    }

    /** Types the code the stand-in server logged and continues. */
    private fun enterLoggedCode(sent: Int) {
        // sent is the outbox size taken before the request, so waiting for more entries ensures
        // the new code is typed. Waiting for Continue to vanish marks the code step as done.
        await("a code") { server.outbox.size > sent }
        type(server.outbox.last().substringAfterLast(' '))
        press("Continue")
        await("the code sheet to close") { !shown("Continue") }
    }

    /**
     * Assumes every account signs in with the shared password, which all three users were given.
     */
    private fun signIn(email: String) {
        awaitScreen("Continue")
        type(email)
        press("Continue")
        awaitScreen("password")
        type("correct horse")
        press("Continue")
    }

    /** The host shows the profile, and the auth flow while an account is added or once no one is signed in. */
    private fun profile(email: String) {
        // The user's passkey and GitHub account, as a device and an earlier OAuth sign-in would have made them.
        val userId = ServerConfig.user!!.id
        // A 256-bit EC key pair. The public key's encoded form is base64url-encoded into the
        // passkey JSON stored on the server.
        val key = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public.encoded
        server.createPasskey(userId, """{"id":"pk_laptop","response":{"publicKey":"${Base64.getUrlEncoder().encodeToString(key)}"}}""")
        server.createExternalAccount(userId, "github", "ada@github.example")
        println("[host] opens the user profile")
        // Compose state, so setting it from the flows' callbacks recomposes the host into the
        // other flow.
        var showAuth by mutableStateOf(false)
        rule.runOnUiThread {
            rule.activity.setContent {
                // AuthFlow returns to the profile on completion or exit. The profile's close and
                // add-account callbacks switch to AuthFlow.
                if (showAuth) AuthFlow(null, onAuthComplete = { showAuth = false }, onExit = { showAuth = false })
                else UserProfileFlow(onClose = { println("[host] profile closed"); showAuth = true }, onAddAccount = { showAuth = true })
            }
        }
        awaitScreen("Edit profile")
        printScreen()
        press("Add account")
        signIn("grace@example.com")
        awaitScreen("Switch account")
        printScreen()
        press("Switch account")
        awaitScreen("Add account")
        printScreen()
        // Pressing the row that shows the first account's address switches to that account. The
        // next wait watches ServerConfig.user to confirm it.
        press(email)
        await("the switch") { ServerConfig.user?.emailAddress == email }
        awaitScreen("Edit profile")
        printScreen()

        press("Edit profile")
        press("Upload photo")
        pickImage()
        await("the photo") { ServerConfig.user?.imageUrl != null }
        println("[host] avatar: ${ServerConfig.user?.imageUrl}")
        press("Edit profile")
        awaitScreen("First name")
        // The field is found by its label text, since several text fields show at once.
        rule.onNode(hasSetTextAction() and hasText("First name")).performTextReplacement("Augusta")
        press("Save")
        awaitScreen("Augusta Lovelace")
        printScreen()

        press("Manage account")
        press("Email addresses")
        press("Add email address")
        // A bare name is rejected locally with the validation message, and no code is sent.
        type("ada")
        press("Add email address")
        awaitScreen("Enter a valid email address.")
        printScreen()
        // The outbox size is recorded before the valid address, so enterLoggedCode waits for the
        // code that address triggers.
        var sent = server.outbox.size
        type("ada@work.example")
        press("Add email address")
        await("a code") { server.outbox.size > sent }
        // A wrong code shows Incorrect code. enterLoggedCode then replaces it with the logged
        // code, which has already arrived.
        type("000000")
        press("Continue")
        awaitScreen("Incorrect code")
        printScreen()
        enterLoggedCode(sent)
        press("Email addresses")
        awaitScreen("ada@work.example")
        printScreen()
        // Row 1 is the new address, made primary. Row 0 is then removed, and the next wait checks
        // that the original address is gone.
        menu(1, "Set as primary")
        await("the new primary address") { shown("ada@work.example") }
        menu(0, "Remove")
        await("the removal") { !shown(email) }
        printScreen()
        press("Close")

        press("Phone numbers")
        press("Add phone number")
        // Too short for a phone number, so the validation message shows.
        type("12")
        press("Add phone number")
        awaitScreen("Enter a valid phone number.")
        printScreen()
        sent = server.outbox.size
        type("+1 555 0100")
        press("Add phone number")
        enterLoggedCode(sent)
        press("Phone numbers")
        awaitScreen("555")
        printScreen()
        menu(0, "Set as primary")
        awaitScreen("Primary")
        printScreen()
        menu(0, "Remove")
        await("the removal") { !shown("555") }
        press("Close")

        press("Connected accounts")
        awaitScreen("ada@github.example")
        printScreen()
        menu(0, "Remove")
        await("the removal") { !shown("ada@github.example") }
        press("Close")

        press("Create organization")
        press("Choose logo")
        pickImage()
        awaitScreen("Logo chosen")
        // Name and Slug fields are found by their labels. The logo was picked through the same
        // picker answer as the photo.
        rule.onNode(hasSetTextAction() and hasText("Name")).performTextReplacement("Analytical Engines")
        rule.onNode(hasSetTextAction() and hasText("Slug")).performTextReplacement("engines")
        press("Create organization")
        awaitScreen("Connected accounts")
        // Prints the active organization's name and the size of the logo the server stored for it.
        println("[host] active organization: ${ServerConfig.organization.value?.publicOrganizationData?.name}, logo ${server.organizationLogo("Analytical Engines")?.size} bytes")
        back()

        press("Security")
        awaitScreen("Passkeys")
        printScreen()
        menu(0, "Rename")
        awaitScreen("Save")
        type("Work laptop")
        press("Save")
        await("the renamed passkey") { shown("Passkeys") && shown("Work laptop") }
        printScreen()
        menu(0, "Remove")
        await("the removal") { !shown("Work laptop") }
        printScreen()
        back()

        press("Add account")
        signIn("alan@example.com")
        awaitScreen("Alan Turing")
        printScreen()
        press("Sign out")
        // Removing the third account leaves the profile showing, with Switch account still
        // offered.
        await("the sign-out") { !shown("alan@example.com") && shown("Switch account") }
        printScreen()
        press("Switch account")
        press("Sign out of all accounts")
        // showAuth turns true only through the profile's callbacks, so this waits for signing out
        // of every account to leave the profile.
        await("the auth flow") { showAuth }
        println("[host] signed in: ${ServerConfig.isSignedIn()}")

        signIn("grace@example.com")
        awaitScreen("Edit profile")
        press("Security")
        press("Delete account")
        awaitScreen("DELETE")
        // The lowercase word is typed first, and the printed enabled state shows how the button
        // responds before the exact word is entered.
        type("delete")
        printScreen()
        // The button counts as enabled when its node has no Disabled property.
        println("[host] Delete account enabled: ${rule.onAllNodes(hasClickAction() and hasText("Delete account")).onLast().fetchSemanticsNode().config.contains(SemanticsProperties.Disabled).not()}")
        // Replaces the lowercase word with the exact word before deleting.
        type("DELETE")
        press("Delete account")
        await("the auth flow") { showAuth }
        println("[host] grace@example.com deleted; signed in: ${ServerConfig.isSignedIn()}")
        printScreen()
    }
}
