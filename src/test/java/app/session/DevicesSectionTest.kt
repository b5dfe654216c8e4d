/*
 * Checks device sorting, the devices section UI and signing out another device. It uses a
 * signed-in user plus a second session named Tablet, both made on an SDK server. DeviceSorter's
 * output feeds both SessionViewModel and the DevicesSection composable. The sign-out is checked on
 * the server first and then by the row leaving the screen.
 */
package app.session

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.generictypes.ApiResult
import authserver.startSdkServer
import auth.token.Organization
import client.SessionRecord
import config.ServerConfig
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.runBlocking
import network.paginated.UserSessionsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DevicesSectionTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val server = startSdkServer()

    @After
    fun stopServer() = server.stop()

    /**
     * Polls every 20 ms for up to five seconds, idling Compose between checks. It returns silently
     * on timeout, so each call is followed by its own assertion.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            rule.waitForIdle()
        }
    }

    @Test
    fun devicesAreSortedVerifiedAndAnotherIsSignedOut() {
        val userId = server.createUser("ada@example.com")
        // A second session for the same user, named Tablet, to be listed as another device.
        val tablet = server.createSession(userId, "Tablet")
        val sessions = runBlocking {
            ServerConfig.sessionManager().exchangeTicket(server.createTicket(userId))
            ServerConfig.updateSessionRecord((SessionRecord.fetch() as ApiResult.Success).value)
            (UserSessionsApi.active() as ApiResult.Success).value
        }
        // An entry built from only an id is appended to the server's active sessions before
        // sorting.
        val devices = DeviceSorter.filterAndSort(sessions + Organization("sess_none")) as List<Organization>
        // This device first, the session with no activity left out.
        assertEquals(listOf(ServerConfig.session().value, tablet), devices.map { it.id })

        val viewModel = SessionViewModel()
        // Loading the first device, which is the current one, is what moves the view model out of
        // Loading.
        viewModel.loadSession(devices.first())
        rule.setContent { DevicesSectionKt.DevicesSection(devices.toImmutableList(), null, androidx.compose.runtime.currentComposer.let { z1.Composer.of(it) }, 0, 2) }
        waitUntil { viewModel.state.value != SessionViewModel.UiState.Loading }
        assertEquals(SessionViewModel.UiState.Success, viewModel.state.value)
        // The Tablet row's label is the session name, a middle dot, then Program.
        rule.onNodeWithText("Tablet · Program").assertExists()

        // onNodeWithContentDescription needs exactly one More options node, so only one row may
        // offer the menu.
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Sign out").performClick()
        // The server must mark the session ended before the UI is checked.
        waitUntil { server.sessionStatus(tablet) == "ended" }
        assertEquals("ended", server.sessionStatus(tablet))
        // Row removal is polled separately because the list updates after the server call returns.
        waitUntil { runCatching { rule.onNodeWithText("Tablet · Program").assertDoesNotExist() }.isSuccess }
        rule.onNodeWithText("Tablet · Program").assertDoesNotExist()
    }
}
