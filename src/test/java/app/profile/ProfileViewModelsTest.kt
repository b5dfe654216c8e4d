/*
 * Drives the profile, organization and delete-account view models end to end against a local
 * AuthServer, with one signed-in user shared through ServerConfig. Each view model works
 * asynchronously, so after every action the test polls its state while idling the Robolectric main
 * looper, then checks what ServerConfig now holds. The steps must run in this order because each
 * builds on the one before: the session from the ticket exchange, the temp image reused as the
 * organization logo, and account deletion last.
 */
package app.profile

import android.os.Looper
import app.generictypes.ApiResult
import app.user.getFullName
import authserver.AuthServer
import config.ServerConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import organization.OrganizationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.SessionStorage
import storage.StorageKey
import ui.userprofile.account.DeleteAccountViewModel
import ui.userprofile.account.DeleteAccountViewModel.DeleteAccountState

/** The profile's view models against the stand-in server: edit profile, organization with logo, delete account. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and
     * stopServer ends it afterwards.
     */
    private val server = AuthServer().start()

    @After
    fun stopServer() = server.stop()

    /**
     * Polls every 20 ms for up to 20 seconds and runs queued main-looper work between checks so
     * posted state updates land. It fails through assertTrue if the condition is still false at
     * the deadline.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    @Test
    fun editsTheProfileCreatesAnOrganizationAndDeletesTheAccount() {
        ServerConfig.baseUrl = server.url
        // Removes any device token left in SessionStorage by an earlier test before signing in.
        SessionStorage.remove(StorageKey.DEVICE_TOKEN)
        val userId = server.createUser("ada@example.com", name = "Ada Lovelace")
        runBlocking {
            ServerConfig.sessionManager.exchangeTicket(server.createTicket(userId))
            client.SessionRecord.load()
        }
        assertEquals("Ada Lovelace", ServerConfig.user?.getFullName())

        val profile = ProfileViewModel()
        profile.saveProfile("Grace", "Hopper", "grace@example.com")
        awaitUntil { profile.readOnlyState.value == ProfileViewModel.ProfileState.Success }
        assertEquals("Grace Hopper", ServerConfig.user?.getFullName())
        assertEquals("grace@example.com", ServerConfig.user?.emailAddress)
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // reset comes before each new action; otherwise the wait below would pass at once on the
        // Success left by the previous action.
        profile.reset()
        profile.uploadProfileImage(image)
        awaitUntil { profile.readOnlyState.value == ProfileViewModel.ProfileState.Success }
        assertNotNull(ServerConfig.user?.imageUrl)
        profile.reset()
        profile.deleteProfileImage()
        awaitUntil { profile.readOnlyState.value == ProfileViewModel.ProfileState.Success }
        assertNull(ServerConfig.user?.imageUrl)

        val organizations = OrganizationViewModel()
        organizations.saveOrganization("Acme", "acme", image)
        awaitUntil { organizations.state.value.organization != null }
        val session = organizations.state.value.organization!!
        // The organization state carries the session id, which must match the current session's
        // value.
        assertEquals(ServerConfig.session().value, session.id)
        // The record is reloaded so that ServerConfig's user reflects the organization switch
        // before the next asserts.
        runBlocking { client.SessionRecord.load() }
        assertEquals(session.organizationId, ServerConfig.user?.activeOrganizationId)
        assertEquals("Acme", ServerConfig.currentOrganization()?.publicOrganizationData?.name)

        val delete = DeleteAccountViewModel()
        delete.deleteUser()
        awaitUntil { delete.state.value == DeleteAccountState.Success }
        assertFalse(ServerConfig.isSignedIn())
        // After deletion the client is signed out, yet fetching the session record still returns
        // Success.
        assertTrue(runBlocking { client.SessionRecord.fetch() } is ApiResult.Success)
    }
}
