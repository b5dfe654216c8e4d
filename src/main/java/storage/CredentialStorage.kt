/*
 * Fetches credentials that the server stores under a key for a type, through ApiClient GET calls
 * that return an ApiResult. Type and key go straight into the path, type first:
 * getCredentials("k", PASSKEY) requests /v1/client/credentials/passkey/k. getCredential adds the
 * user id as a final path segment. The companion's static functions pick PASSKEY through a bit
 * mask for callers that cannot pass default arguments.
 */
package storage

import app.generictypes.ApiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import network.paginated.ApiClient

/** A credential the server keeps for a user under a storage key. */
@Serializable
data class StoredCredential(
    val id: String,
    @SerialName("user_id") val userId: String,
    val type: String,
)

/** The credentials the server keeps under storage keys (for passkeys, the relying party's id), by type. */
class CredentialStorage internal constructor() {
    suspend fun getCredentials(key: String, type: String): ApiResult<List<StoredCredential>> =
        ApiClient.call("GET", "/v1/client/credentials/$type/$key", null, ListSerializer(StoredCredential.serializer()))

    suspend fun getCredential(key: String, userId: String, type: String): ApiResult<StoredCredential> =
        ApiClient.call("GET", "/v1/client/credentials/$type/$key/$userId", null, StoredCredential.serializer())

    companion object {
        const val PASSKEY = "passkey"

        // Java callers use the $default call form: a set bit in the mask gives the type its default, PASSKEY.
        @JvmStatic
        fun `getCredentials$default`(store: CredentialStorage, key: String, type: String?, completion: Continuation<Any?>, mask: Int, marker: Any?): Any? =
            suspend { store.getCredentials(key, if (mask and 2 != 0) PASSKEY else type!!) }.startCoroutineUninterceptedOrReturn(completion)

        // Bit 2 in getCredentials and bit 4 here stand for the type parameter. When that bit is
        // clear, type must be non-null, or type!! throws before any request is made.
        @JvmStatic
        fun `getCredential$default`(store: CredentialStorage, key: String, userId: String, type: String?, completion: Continuation<Any?>, mask: Int, marker: Any?): Any? =
            suspend { store.getCredential(key, userId, if (mask and 4 != 0) PASSKEY else type!!) }.startCoroutineUninterceptedOrReturn(completion)
    }
}
