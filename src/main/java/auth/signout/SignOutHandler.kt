package auth.signout

import app.generictypes.ApiResult
import app.generictypes.errorMessage
import config.ServerConfig
import logging.AppLogger
import network.paginated.AppConfig
import client.SessionRecord
import kotlin.coroutines.cancellation.CancellationException
import storage.SessionStorage
import storage.StorageKey

/**
 * Signs out on the server, then clears the device token, resets the local session and
 * refreshes it from the server.
 *
 * The local cleanup and refresh run whether or not the server call succeeded; a failed
 * refresh is only logged. A failed server sign-out is returned as a failed [ApiResult].
 */
object SignOutHandler {

    suspend fun signOut(): ApiResult<Unit> {
        var apiError: Exception? = null
        try {
            try {
                when (val result = AppConfig.signOutApi().signOut()) {
                    is ApiResult.Success -> ServerConfig.updateSession(result.value)
                    is ApiResult.Failure -> apiError = (result.throwable as? Exception) ?: Exception(errorMessage(result))
                }
            } catch (t: CancellationException) {
                throw t
            } catch (t: Exception) {
                apiError = t
                AppLogger.warn("Server sign-out failed: ${t.message}")
            }

        } finally {
            // Runs even when a throwable other than Exception escapes the server call; cleanup
            // still happens and that throwable then propagates.
            SessionStorage.remove(StorageKey.DEVICE_TOKEN)
            // Reset the local session to its defaults before refreshing it from the server.
            ServerConfig.updateSession(SessionRecord())
            // Catches Throwable so a refresh error cannot replace the sign-out outcome or skip the
            // return.
            try {
                when (val refreshResult = SessionRecord.refresh()) {
                    is ApiResult.Success -> ServerConfig.updateSession(refreshResult.value)
                    is ApiResult.Failure -> AppLogger.warn("Client refresh after sign-out failed: ${errorMessage(refreshResult)}")
                }
            } catch (t: Throwable) {
                AppLogger.warn("Client refresh after sign-out failed: ${t.message}")
            }
        }
        // Only the message survives: the error is rewrapped in a plain Exception, dropping its
        // type and stack trace.
        return if (apiError != null) ApiResult.failure(Exception(apiError.message ?: "Unknown error")) else ApiResult.success(Unit)
    }
}
