/*
 * Drives the auth module's native view end to end under Robolectric, against a local SDK server
 * that JUnit starts anew for each test instance and stops after it. The host app context creates
 * the view, applies its props and a logo child, and then Compose test actions walk the sign-in
 * form. Events the module emits reach the host's event listener and are checked in order: first
 * the back press, then the session change.
 */
package expo.modules.clerk

import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import authserver.startSdkServer
import config.ServerConfig
import expo.modules.kotlin.AppContext
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ClerkAuthViewTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val server = startSdkServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theHostsViewSignsInAndReportsItsEvents() {
        server.createUser("ada@example.com", password = "correct horse")
        // A copy-on-write list, because the module may emit from another thread while the test
        // thread reads the list.
        val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
        val host = AppContext().apply {
            eventListener = { _, name, payload -> events += name to payload }
            register(ClerkAuthModule())
        }
        val logo = TextView(rule.activity).apply { text = "LOGO" }
        // Creating, configuring and attaching the view run on the main thread. didUpdateProps
        // comes last, after every prop and the child are in place.
        rule.runOnUiThread {
            val view = host.createView("ClerkAuthView", rule.activity) as ClerkAuthNativeView
            host.setProp(view, "mode", "signIn")
            host.setProp(view, "isDismissible", false)
            host.setProp(view, "logoMaxHeight", 48f)
            host.setProp(view, "hostBackButton", true)
            host.addChildView(view, logo, 0)
            host.didUpdateProps(view)
            // The logo counts as the view's single child, yet its parent's parent is the view, so
            // it sits inside one container in between rather than directly in the view.
            assertEquals(1, host.childCount(view))
            assertSame(view, logo.parent.parent)
            rule.activity.setContentView(view)
        }

        // With hostBackButton set, Back reports to the host. Exactly one event, onHostBack with
        // reason back, must exist before any sign-in step.
        rule.onNodeWithText("Back").performClick()
        rule.runOnIdle { assertEquals("onHostBack" to mapOf<String, Any?>("reason" to "back"), events.single()) }

        rule.onNode(hasSetTextAction()).performTextInput("nobody@example.com")
        rule.onNodeWithText("Continue").performClick()
        // An unknown address leads to the account-not-found message. waitUntil polls for up to 20
        // s because the server round trip is asynchronous.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Couldn't find your account.").fetchSemanticsNodes().isNotEmpty() }

        // The same text field is reused, so it is cleared first; otherwise the known address would
        // be joined to the old text.
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("ada@example.com")
        rule.onNodeWithText("Continue").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Enter your password").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("correct horse")
        rule.onNodeWithText("Continue").performClick()
        // This loop sleeps and idles until a second event follows onHostBack or 20 s pass. The
        // last event must carry the active session id now held in the server config.
        val deadline = System.currentTimeMillis() + 20_000
        while (events.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            rule.waitForIdle()
        }
        assertEquals(mapOf("type" to "sessionChanged", "sessionId" to ServerConfig.sessionRecord.activeAccountId), events.last().second)
    }
}
