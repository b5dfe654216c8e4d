/*
 * Hands back SessionRecord.load()'s result unchanged, so a failed reload reaches the caller as an
 * ApiResult.
 */
package passkey

import app.generictypes.ApiResult
import client.SessionRecord

/** Reads the client again after a passkey step, so the SDK sees the session it made. */
object ClientSessionRepository {
    suspend fun getClientSession(): ApiResult<SessionRecord> = SessionRecord.load()
}
