/*
 * Checks the passkey helpers three ways: request parsing on JSON, origin derivation from the
 * configured server URL, and credential loading from a local AuthServer. The storage functions
 * take their continuation as the last argument. suspendCoroutineUninterceptedOrReturn supplies
 * that continuation, and the ApiResult returned either at once or on resumption reaches the
 * blocking coroutine.
 */
package passkey

import app.generictypes.ApiResult
import authserver.AuthServer
import config.ServerConfig
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StoredCredential

@RunWith(RobolectricTestRunner::class)
class PasskeyTest {
    /**
     * The server is started during construction, and JUnit builds a fresh instance for each test
     * method, so every test gets its own server; stopServer releases it afterwards.
     */
    private val server = AuthServer().start()

    @After
    fun stopServer() = server.stop()

    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

    @Test
    fun requestParsingSkipsEntriesWithoutIdAndFallsBackToTheRpObject() {
        // Worked case: the blank rp_id gives way to rp.id. In allowCredentials, an entry without
        // type gets public-key and a given type is kept. Entries with an empty or missing id are
        // dropped, leaving two of the four.
        val request = json(
            """{"rp_id":" ","rp":{"id":"example.com"},"allowCredentials":[{"id":"a"},{"type":"x","id":"b"},{"id":""},{"type":"public-key"}]}""",
        )
        assertEquals(
            listOf(mapOf("type" to "public-key", "id" to "a"), mapOf("type" to "x", "id" to "b")),
            PasskeyRequestKt.parseAllowCredentials(request),
        )
        assertEquals("example.com", PasskeyRequestKt.parseRpId(request))
        // When both keys are present, rpId takes precedence over rp_id.
        assertEquals("rp.test", PasskeyRequestKt.parseRpId(json("""{"rpId":"rp.test","rp_id":"other"}""")))
        // A non-array allowCredentials yields an empty list rather than an error.
        assertEquals(emptyList<Any>(), PasskeyRequestKt.parseAllowCredentials(json("""{"allowCredentials":"a"}""")))
    }

    @Test
    fun originIsTheServerHostWithoutWww() {
        ServerConfig.baseUrl = "https://www.accounts.example.com/v1"
        assertEquals("accounts.example.com", PasskeyOriginProvider.INSTANCE.baseDomain)
        ServerConfig.baseUrl = "not a url"
        assertEquals("", PasskeyOriginProvider.INSTANCE.baseDomain)
    }

    @Test
    fun storedCredentialsAreLoadedByRelyingPartyAndUser() = runBlocking {
        ServerConfig.baseUrl = server.url
        val ada = server.createUser("ada@example.com")
        val bob = server.createUser("bob@example.com")
        // There are two users under example.com and one credential under a different relying
        // party, so both the filtering by relying party and the filtering by user can be seen.
        val adaKey = server.createCredential("example.com", ada)
        server.createCredential("example.com", bob)
        server.createCredential("other.test", ada)
        val credential = FIDOPublicKeyCredential("example.com")

        // The casts assume an immediate or resumed Success; anything else fails the test with a
        // ClassCastException.
        val all = suspendCoroutineUninterceptedOrReturn<Any?> { PasskeyStorageKt.loadCredentials(credential, it) } as ApiResult.Success<*>
        assertEquals(setOf(ada, bob), (all.value as List<*>).map { (it as StoredCredential).userId }.toSet())
        val one = suspendCoroutineUninterceptedOrReturn<Any?> { PasskeyStorageKt.loadCredential(credential, ada, it) } as ApiResult.Success<*>
        assertEquals(adaKey, (one.value as StoredCredential).id)
        // A relying party with no stored credentials gives Failure, not an empty Success.
        val none = suspendCoroutineUninterceptedOrReturn<Any?> { PasskeyStorageKt.loadCredential(FIDOPublicKeyCredential("none.test"), ada, it) }
        assertTrue(none is ApiResult.Failure)
    }
}
