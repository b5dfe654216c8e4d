/*
 * Exercises SessionManager against a local AuthServer. It checks that ticket sign-ins,
 * organization selection and sign-out update the shared ServerConfig.sessionRecord and the stored
 * device token. It also checks that failures come back as ApiResult.Failure and are emitted as
 * AuthEvent.Error. pointAtServer runs before each test, so requests reach this server and no
 * device token from an earlier test is reused.
 */
package app.auth.event

import app.generictypes.ApiResult
import authserver.AuthServer
import client.SessionRecord
import config.ServerConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.SessionStorage
import storage.StorageKey

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    private val server = AuthServer().start()
    private val manager = SessionManager()

    @Before
    fun pointAtServer() {
        ServerConfig.baseUrl = server.url
        SessionStorage.remove(StorageKey.DEVICE_TOKEN)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Fetches the client record, then also stores it as ServerConfig's current record. The cast
     * makes any failure result fail the test.
     */
    private suspend fun fetchClient(): SessionRecord =
        (SessionRecord.fetch() as ApiResult.Success).value.also(ServerConfig::updateSessionRecord)

    @Test
    fun ticketSignInsSelectAnOrganizationAndSignOutOneThenAll() = runBlocking {
        val userId = server.createUser("ada@example.com", name = "Ada")
        // Two ticket exchanges for the same user yield two accounts, and the second one becomes
        // active.
        assertTrue(manager.exchangeTicket(server.createTicket(userId)) is ApiResult.Success)
        assertTrue(manager.exchangeTicket(server.createTicket(userId)) is ApiResult.Success)
        // The destructuring relies on the accounts being listed in sign-in order.
        val (first, second) = fetchClient().accounts.map { it.id }
        assertEquals(second, ServerConfig.sessionRecord.activeAccountId)

        val orgId = server.createOrganization("Acme", userId)
        // Selecting an organization on the inactive first account also makes that account active
        // and names it after the organization.
        assertTrue(manager.selectOrganization(first, orgId) is ApiResult.Success)
        val selected = ServerConfig.sessionRecord.accounts.single { it.id == first }
        assertEquals(first, ServerConfig.sessionRecord.activeAccountId)
        assertEquals(orgId, selected.organizationId)
        assertEquals("Acme", selected.name)

        assertTrue(manager.signOut(first) is ApiResult.Success)
        assertEquals(listOf(second), ServerConfig.sessionRecord.accounts.map { it.id })
        assertEquals(second, ServerConfig.sessionRecord.activeAccountId)

        // Signing out with a null id removes every account and replaces the stored device token.
        // The refetch confirms that the server also reports no accounts.
        val token = SessionStorage.read(StorageKey.DEVICE_TOKEN)
        assertTrue(manager.signOut(null) is ApiResult.Success)
        assertTrue(ServerConfig.sessionRecord.accounts.isEmpty())
        assertNotEquals(token, SessionStorage.read(StorageKey.DEVICE_TOKEN))
        assertTrue(fetchClient().accounts.isEmpty())
    }

    @Test
    fun failuresAreReturnedAndEmittedAsErrorEvents() = runBlocking {
        // UNDISPATCHED starts collecting before the exchange, so the error event emitted during
        // the exchange is not missed.
        val event = async(start = CoroutineStart.UNDISPATCHED) { manager.events.first() }
        val result = manager.exchangeTicket("not-a-ticket")
        assertTrue(result is ApiResult.Failure)
        assertEquals(AuthEvent.Error("The ticket is invalid or was used", null), event.await())

        // An unknown session id is also returned as a failure.
        val unknownSession = manager.signOut("sess_missing")
        assertTrue(unknownSession is ApiResult.Failure)
        // A null code fails before any request instead of throwing.
        val authorized = manager.authorize(null) as ApiResult.Failure
        assertEquals("invalid_identifier", (authorized.error as auth2.AuthError).code)
    }
}
