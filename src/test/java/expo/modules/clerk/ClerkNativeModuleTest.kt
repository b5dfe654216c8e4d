package expo.modules.clerk

import androidx.test.core.app.ApplicationProvider
import app.generictypes.ApiResult
import authserver.startSdkServer
import client.SessionRecord
import config.ServerConfig
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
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
        val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
        val host = AppContext().apply {
            reactContext = ApplicationProvider.getApplicationContext()
            eventListener = { _, name, payload -> events += name to payload }
            register(Modifier())
        }
        host.callAsync("ClerkNative", "configure", "pk_test_example")
        val userId = server.createUser("ada@example.com")
        val credentialId = server.createBiometricCredential(userId, "Ada's tablet")

        ServerConfig.sessionManager().exchangeTicket(server.createTicket(userId))
        ServerConfig.updateSessionRecord((SessionRecord.fetch() as ApiResult.Success).value)
        val clientId = ServerConfig.sessionRecord.id
        assertEquals(mapOf("clientId" to clientId, "sessionChanged" to true, "clientChanged" to true), host.callAsync("ClerkNative", "waitForSession"))
        withTimeout(20_000) {
            while (events.none { it.first == "clerkNativeAuthFlowChanged" && it.second["isSignedIn"] == true }) kotlinx.coroutines.delay(20)
        }
        assertTrue(events.any { it.first == "clerkNativeClientChanged" && it.second["clientId"] == clientId && it.second["sessionChanged"] == true })

        assertEquals(
            mapOf("isAvailable" to true, "hasCredential" to false),
            host.callAsync("ClerkNative", "checkBiometricAvailability", "program.app", "ada@example.com"),
        )
        val listed = host.callAsync("ClerkNative", "listBiometricCredentials") as List<*>
        assertEquals(listOf(credentialId), listed.map { (it as Map<*, *>)["id"] })
        assertEquals("Ada's tablet", (host.callAsync("ClerkNative", "revokeBiometricCredential", credentialId) as Map<*, *>)["name"])
        val rejected = assertThrows(Promise.PromiseRejected::class.java) {
            runBlocking { host.callAsync("ClerkNative", "revokeBiometricCredential", credentialId) }
        }
        assertEquals("E_TRUSTED_DEVICE_REVOCATION_FAILED", rejected.code)
        // Arguments are checked against the function's declared types.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { host.callAsync("ClerkNative", "checkBiometricAvailability", 1, "ada@example.com") }
        }
    }
}
