/*
 * Drives email-link sign-in against a local AuthServer. consume starts a flow, and the server's
 * outbox receives a callback link. handleDeepLink then completes the flow from that link's flow_id
 * and approval_token query parameters. The first test checks that the completed session becomes
 * the client's only account and the current session, and that a link works only once. The second
 * checks the error codes for an unknown or blank address, a foreign flow id, a link with no query,
 * and a wrong token.
 */
package auth2

import android.net.Uri
import app.generictypes.ApiResult
import authserver.startSdkServer
import client.SessionRecord
import config.ServerConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailLinkRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and clears the
     * stored device token before it runs.
     */
    private val server = startSdkServer()

    @After
    fun stopServer() = server.stop()

    /**
     * Each outbox entry holds a prefix, then ": ", then the link, so everything after the first ":
     * " is parsed as the Uri.
     */
    private fun lastLink(): Uri = Uri.parse(server.outbox.last().substringAfter(": "))

    /**
     * A Success here fails the cast, which fails the test. That is how these assertions also
     * require a failure.
     */
    private fun codeOf(result: ApiResult<*>) = ((result as ApiResult.Failure).error as AuthError).code

    @Test
    fun emailLinkSignInCompletesThroughTheDeepLink() = runBlocking {
        server.createUser("ada@example.com")
        // The address keeps its surrounding spaces, and the flow still starts.
        assertTrue(EmailLinkRepository.consume(" ada@example.com ") is ApiResult.Success)
        val link = lastLink()
        assertEquals("clerk://program.app.callback", link.toString().substringBefore('?'))

        val completed = EmailLinkRepository.handleDeepLink(link) as ApiResult.Success
        val client = (SessionRecord.fetch() as ApiResult.Success).value
        assertEquals(listOf(completed.value), client.accounts.map { it.id })
        assertEquals(completed.value, ServerConfig.session().value)
        // The flow is used up: the same link finds no pending flow.
        assertEquals("no_pending_flow", codeOf(EmailLinkRepository.handleDeepLink(link)))
    }

    @Test
    fun linksThatDoNotMatchThePendingFlowFail() = runBlocking {
        server.createUser("ada@example.com")
        assertEquals("start_failed", codeOf(EmailLinkRepository.consume("nobody@example.com")))
        assertEquals("invalid_identifier", codeOf(EmailLinkRepository.consume("  ")))
        EmailLinkRepository.consume("ada@example.com")
        val link = lastLink()
        // The rebuilt link keeps the real approval_token and swaps only flow_id, so
        // flow_id_mismatch comes from the id alone.
        val otherFlow = link.buildUpon().clearQuery().appendQueryParameter("flow_id", "sia_other")
            .appendQueryParameter("approval_token", link.getQueryParameter("approval_token")).build()
        assertEquals("flow_id_mismatch", codeOf(EmailLinkRepository.handleDeepLink(otherFlow)))
        assertEquals("complete_failed", codeOf(EmailLinkRepository.handleDeepLink(Uri.parse("clerk://program.app.callback"))))
        val wrongToken = link.buildUpon().clearQuery().appendQueryParameter("flow_id", link.getQueryParameter("flow_id"))
            .appendQueryParameter("approval_token", "forged").build()
        assertEquals("complete_failed", codeOf(EmailLinkRepository.handleDeepLink(wrongToken)))
    }
}
