package example

import android.widget.TextView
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
 * Signed in, it opens the profile, adds grace@example.com through "Add account" and switches back.
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HostExample {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val server = AuthServer().start()

    @After
    fun stopServer() = server.stop()

    private fun printScreen(logo: TextView) {
        rule.waitForIdle()
        val texts = rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        println("[screen] logo: ${logo.text} | " + texts.joinToString(" | "))
    }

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
        val email = System.getProperty("example.email", "ada@example.com")
        val password = System.getProperty("example.password", "correct horse")
        server.createUser("ada@example.com", password = "correct horse", name = "Ada Lovelace")
        server.createUser("grace@example.com", password = "correct horse", name = "Grace Hopper")
        println("[host] stand-in auth server at ${server.url}; demo user ada@example.com / correct horse")

        val host = AppContext().apply {
            reactContext = rule.activity.applicationContext
            eventListener = { _, name, payload -> println("[event] $name $payload") }
            register(ClerkAuthModule())
            register(Modifier())
        }
        runBlocking { host.callAsync("ClerkNative", "configure", "pk_test_example") }
        val logo = TextView(rule.activity).apply { text = "Example App" }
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
        rule.onNode(hasSetTextAction()).performTextInput(email)
        rule.onNodeWithText("Continue").performClick()
        awaitScreen("password")
        printScreen(logo)

        println("[host] types the password and presses Continue (Submit when signing up)")
        rule.onNode(hasSetTextAction()).performTextInput(password)
        rule.onNode(hasText("Continue") or hasText("Submit")).performClick()
        // A new email signs up: the example types the code the stand-in server logged.
        val codeDeadline = System.currentTimeMillis() + 20_000
        while (!ServerConfig.isSignedIn() && server.outbox.isEmpty() && System.currentTimeMillis() < codeDeadline) {
            Thread.sleep(50)
            rule.waitForIdle()
        }
        awaitScreen(if (ServerConfig.isSignedIn()) "" else "verification code")
        if (rule.onAllNodes(hasText("verification code", substring = true)).fetchSemanticsNodes().isNotEmpty()) {
            printScreen(logo)
            val code = server.outbox.last().substringAfterLast(' ')
            println("[host] types the code $code from the server's log")
            rule.onNode(hasSetTextAction()).performTextInput(code)
        }
        val deadline = System.currentTimeMillis() + 20_000
        while (!ServerConfig.isSignedIn() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            rule.waitForIdle()
        }
        printScreen(logo)
        println("[host] signed in: ${ServerConfig.isSignedIn()}, session ${ServerConfig.sessionRecord.activeAccountId}")
        if (ServerConfig.isSignedIn()) {
            println("[host] opens the user profile")
            // "Add account" shows the auth flow until the other account is signed in, then the profile again.
            var adding by mutableStateOf(false)
            rule.runOnUiThread {
                rule.activity.setContent {
                    if (adding) AuthFlow(null, onAuthComplete = { adding = false }, onExit = { adding = false })
                    else UserProfileFlow(onClose = { println("[host] profile closed") }, onAddAccount = { adding = true })
                }
            }
            awaitScreen("Edit profile")
            printScreen(logo)
            println("[host] presses Add account and signs in grace@example.com / correct horse")
            rule.onNodeWithText("Add account").performClick()
            awaitScreen("Continue")
            rule.onNode(hasSetTextAction()).performTextInput("grace@example.com")
            rule.onNodeWithText("Continue").performClick()
            awaitScreen("password")
            rule.onNode(hasSetTextAction()).performTextInput("correct horse")
            rule.onNodeWithText("Continue").performClick()
            awaitScreen("Switch account")
            printScreen(logo)
            println("[host] presses Switch account and picks $email")
            rule.onNodeWithText("Switch account").performClick()
            awaitScreen("Add account")
            printScreen(logo)
            rule.onNode(hasClickAction() and hasText(email, substring = true)).performClick()
            val switchDeadline = System.currentTimeMillis() + 20_000
            while (ServerConfig.user?.emailAddress != email && System.currentTimeMillis() < switchDeadline) {
                Thread.sleep(50)
                rule.waitForIdle()
            }
            awaitScreen("Edit profile")
            printScreen(logo)

            println("[host] opens Security")
            rule.onNodeWithText("Security").performSemanticsAction(SemanticsActions.OnClick)
            awaitScreen("Password")
            printScreen(logo)
        }
    }
}
