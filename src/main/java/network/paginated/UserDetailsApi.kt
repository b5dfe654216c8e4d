/*
 * Every call goes through the private call(), which prefixes /v1/me, sends the request through
 * ApiClient and, on success, publishes the whole UserDetails answer to details. Calls are numbered
 * as they are sent. An answer is published only if no call sent later has already published, so an
 * older response that arrives late cannot overwrite a newer one. The kind parameters are the path
 * segment of the item type.
 */
package network.paginated

import app.generictypes.ApiResult
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import userprofile.UserDetails

/**
 * The signed-in user's email addresses ("email_addresses"), phone numbers ("phone_numbers"),
 * passkeys and connected accounts ("external_accounts"); each call answers with all of them, kept in [details].
 */
object UserDetailsApi {
    /**
     * Null until the first successful call of any kind.
     */
    private val state = MutableStateFlow<UserDetails?>(null)
    val details: StateFlow<UserDetails?> = state.asStateFlow()

    suspend fun get(): ApiResult<UserDetails> = call("GET", "/details", null)

    /** Adds the address; verifying it sends the code. */
    suspend fun addEmailAddress(address: String) = call("POST", "/email_addresses", mapOf("email_address" to address))

    /** Adds the number; verifying it sends the code. */
    suspend fun addPhoneNumber(number: String) = call("POST", "/phone_numbers", mapOf("phone_number" to number))

    suspend fun prepareVerification(kind: String, id: String) = call("POST", "/$kind/$id/prepare_verification", emptyMap())

    suspend fun attemptVerification(kind: String, id: String, code: String) =
        call("POST", "/$kind/$id/attempt_verification", mapOf("code" to code))

    suspend fun setPrimary(kind: String, id: String) = call("POST", "/$kind/$id/set_primary", emptyMap())

    suspend fun delete(kind: String, id: String) = call("DELETE", "/$kind/$id", null)

    suspend fun renamePasskey(id: String, name: String) = call("PATCH", "/passkeys/$id", mapOf("name" to name))

    /** Starts the OAuth flow again for a connected account; its verification names the provider's page. */
    suspend fun reauthorize(id: String, redirectUrl: String) =
        call("POST", "/external_accounts/$id/reauthorize", mapOf("redirect_url" to redirectUrl))

    /**
     * sent numbers the calls in send order; applied is the number of the answer now in state, read
     * and written only under the lock.
     */
    private val sent = AtomicInteger()
    private var applied = 0

    /** Keeps the answer unless a call sent later has already given the details. */
    private suspend fun call(method: String, path: String, params: Map<String, Any?>?): ApiResult<UserDetails> {
        val order = sent.incrementAndGet()
        // Example: a delete gets order 4 and a rename gets order 5. If 5 answers first, applied
        // becomes 5 and the late answer of 4 (4 ≤ 5) is dropped, though it is still returned to
        // its caller.
        return ApiClient.call(method, "/v1/me$path", params, UserDetails.serializer()).also { result ->
            if (result is ApiResult.Success) synchronized(this) { if (order > applied) { applied = order; state.value = result.value } }
        }
    }
}
