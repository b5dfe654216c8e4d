/*
 * Checks how TokenCache builds keys and which token it keeps for a key, and how TokenResolver
 * matches a token's claims to a session and organization. Without a template the key takes the
 * organization form, and with one it takes the template form. store replaces an expired token with
 * a live one, then refuses a token whose header oiat is lower even though it expires later.
 */
package auth.token

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tokens.TokenResource

@RunWith(RobolectricTestRunner::class)
class TokenCacheTest {

    private fun jwt(header: String, payload: String): TokenResource {
        // Each part is unpadded, unwrapped base64url, as in a JWT, and the signature is a fixed
        // string. Only the header and payload carry data.
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return TokenResource(part(header) + "." + part(payload) + ".sig")
    }

    @Test
    fun storeKeepsTheLiveTokenThenTheLaterIssuedOne() {
        val now = 1_700_000_000_000L
        val session = Organization(id = "sess_1", organizationId = "org_1")
        val key = CacheKeys.buildCacheKey(session, null)
        assertEquals("sess_1-organization-org_1", key)
        assertEquals("sess_1-template-api", CacheKeys.buildCacheKey(session, "api"))

        // exp is in seconds, so now / 1000 - 60 lies one minute in the past. The live token nests
        // its organization under o.id rather than org_id, and matchesSession still accepts it.
        val expired = jwt("""{"oiat":"5"}""", """{"sid":"sess_1","org_id":"org_1","exp":${now / 1000 - 60}}""")
        val live = jwt("""{"oiat":"6"}""", """{"sid":"sess_1","o":{"id":"org_1"},"exp":${now / 1000 + 60}}""")
        val older = jwt("""{"oiat":"4"}""", """{"sid":"sess_1","org_id":"org_1","exp":${now / 1000 + 120}}""")

        TokenCache.INSTANCE.clear()
        assertEquals(TokenCache.StoreResult(expired, true), TokenCache.INSTANCE.store(key, expired, now))
        assertEquals(TokenCache.StoreResult(live, true), TokenCache.INSTANCE.store(key, live, now))
        assertEquals(TokenCache.StoreResult(live, false), TokenCache.INSTANCE.store(key, older, now))

        assertTrue(TokenResolver.INSTANCE.matchesSession(live, "sess_1", "org_1"))
        // A null organization does not match a token that names org_1.
        assertFalse(TokenResolver.INSTANCE.matchesSession(live, "sess_1", null))
        assertFalse(TokenResolver.INSTANCE.matchesSession(TokenResource("not-a-jwt"), "sess_1", "org_1"))
    }
}
