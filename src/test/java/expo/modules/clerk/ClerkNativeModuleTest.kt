/*
 * Exercises the native module's async functions through the host app context, against a local SDK
 * server. After configure, the test waits for a client record to appear, checks that
 * waitForSession stays pending, then signs in outside the module and expects the call to resolve
 * and flow and client events to follow. It then checks trusted-device credentials: availability,
 * listing, revoking and its failure code, account matching, a fresh repository reading the stored
 * state, and argument type checks.
 */
package expo.modules.clerk

import androidx.test.core.app.ApplicationProvider
import app.generictypes.ApiResult
import app.session.SessionTokens
import authserver.startSdkServer
import client.SessionRecord
import config.ServerConfig
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import biometric.BiometricCredential
import biometric.BiometricRepository
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClerkNativeModuleTest {
    private val server = startSdkServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun functionsAnswerAndEventsFollowTheClient() = runBlocking<Unit> {
        // A thread-safe list, since events are appended from the module's threads while the test
        // polls it.
        val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
        val host = AppContext().apply {
            // The Robolectric application context is set before any call, so the functions have an
            // Android context to use.
            reactContext = ApplicationProvider.getApplicationContext()
            eventListener = { _, name, payload -> events += name to payload }
            register(Modifier())
        }
        host.callAsync("ClerkNative", "configure", "pk_test_example")
        val userId = server.createUser("ada@example.com")
        val credentialId = server.createBiometricCredential(userId, "Ada's tablet")

        // waitForSession stays pending while nobody is signed in, though the client is there.
        val waiting = async(Dispatchers.Default) { host.callAsync("ClerkNative", "waitForSession") }
        // Polls every 20 ms until the client record exists, then waits 200 ms more, so the pending
        // check is made only once the client is up.
        withTimeout(20_000) { while (!ServerConfig.hasSessionRecord()) kotlinx.coroutines.delay(20) }
        kotlinx.coroutines.delay(200)
        assertFalse(waiting.isCompleted)
        // Sign-in happens outside the module: a server ticket is exchanged and the refetched
        // record is stored, which is what lets the pending call resolve.
        ServerConfig.sessionManager().exchangeTicket(server.createTicket(userId))
        ServerConfig.updateSessionRecord((SessionRecord.fetch() as ApiResult.Success).value)
        val clientId = ServerConfig.sessionRecord.id
        val sessionId = ServerConfig.sessionRecord.activeAccountId
        // The resolved map marks both client and session as changed, with ids equal to those read
        // back from the stored record.
        assertEquals(mapOf("clientId" to clientId, "sessionChanged" to true, "clientChanged" to true, "sessionId" to sessionId), withTimeout(20_000) { waiting.await() })
        withTimeout(20_000) {
            // Flow events arrive asynchronously, so this polls until one says signed in. The
            // client-changed event is then expected to be recorded already.
            while (events.none { it.first == "clerkNativeAuthFlowChanged" && it.second["isSignedIn"] == true }) kotlinx.coroutines.delay(20)
        }
        assertTrue(events.any { it.first == "clerkNativeClientChanged" && it.second["clientId"] == clientId && it.second["sessionChanged"] == true })

        // Although the server already holds a credential for this user, availability reports none
        // for this app and account.
        assertEquals(
            mapOf("isAvailable" to true, "hasCredential" to false),
            host.callAsync("ClerkNative", "checkBiometricAvailability", "program.app", "ada@example.com"),
        )
        val listed = host.callAsync("ClerkNative", "listBiometricCredentials") as List<*>
        assertEquals(listOf(credentialId), listed.map { (it as Map<*, *>)["id"] })
        assertEquals("Ada's tablet", (host.callAsync("ClerkNative", "revokeBiometricCredential", credentialId) as Map<*, *>)["name"])
        // A second revoke of the same id rejects with E_TRUSTED_DEVICE_REVOCATION_FAILED.
        // runBlocking is nested because assertThrows takes a plain, non-suspending block.
        val rejected = assertThrows(Promise.PromiseRejected::class.java) {
            runBlocking { host.callAsync("ClerkNative", "revokeBiometricCredential", credentialId) }
        }
        assertEquals("E_TRUSTED_DEVICE_REVOCATION_FAILED", rejected.code)

        // Biometric sign-in turned on for this user: the same account has the credential, another one not;
        // the SDK started again reads the record back until the credential is revoked.
        val biometrics = ServerConfig.biometricRepository()
        // The cast to Success makes a failed enable fail the test here, before the availability
        // checks.
        val enabled = biometrics.enableCredential(SessionTokens.token(ServerConfig.currentSession()!!), "Sign in", null) as ApiResult.Success<*>
        suspend fun hasCredential(account: String) = (host.callAsync("ClerkNative", "checkBiometricAvailability", "program.app", account) as Map<*, *>)["hasCredential"]
        // An account with a leading space and different case still matches, so the lookup must
        // ignore surrounding whitespace and case.
        assertEquals(true, hasCredential(" Ada@Example.com"))
        assertEquals(false, hasCredential("bob@example.com"))
        // A new repository over the same device sees the enabled state. Revoking by the enabled
        // credential's id clears it, as the next check shows.
        assertTrue(BiometricRepository(biometrics.device).getAvailability("program.app", "ada@example.com").hasCredential)
        host.callAsync("ClerkNative", "revokeBiometricCredential", (enabled.value as BiometricCredential).id)
        assertFalse(BiometricRepository(biometrics.device).getAvailability("program.app", "ada@example.com").hasCredential)
        // Arguments are checked against the function's declared types.
        assertThrows(IllegalArgumentException::class.java) {
            // A wrong argument type surfaces as IllegalArgumentException, not as a PromiseRejected
            // like the revoke failure.
            runBlocking { host.callAsync("ClerkNative", "checkBiometricAvailability", 1, "ada@example.com") }
        }
    }
}
