/*
 * Serializable client record holding the sessions, the active session's id, and the sign-in and
 * sign-up in progress, each also exposed under a second name. Its companion fetches the record
 * from the client API. Every field has a default, so a response that lacks any of them still
 * decodes.
 */
package client

import app.generictypes.ApiResult
import auth.token.Organization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.paginated.AppConfig
import signin.strategy.AuthType
import signup.SignUpData

/** The client: this device's record on the server, with its sessions and the sign-in or sign-up in progress. */
@Serializable
data class SessionRecord(
    val id: String? = null,
    @SerialName("sessions") val accounts: List<Organization> = emptyList(),
    @SerialName("last_active_session_id") val activeAccountId: String? = null,
    @SerialName("sign_in") val authType: AuthType? = null,
    @SerialName("sign_up") val signUpData: SignUpData? = null,
    @SerialName("updated_at") val timestamp: Long? = null,
) {
    /** The sessions and the active one, under the names the password reset reads. */
    val organizations: List<Organization> get() = accounts
    val organizationKey: String? get() = activeAccountId

    /** The sign-in in progress. */
    val signIn: AuthType? get() = authType
    val signUp: SignUpData? get() = signUpData

    companion object {
        /** Reads the client and keeps it as the SDK's current one. */
        suspend fun load(): ApiResult<SessionRecord> =
            fetch().also { if (it is ApiResult.Success) config.ServerConfig.updateSessionRecord(it.value) }

        /**
         * Fetching alone stores nothing. load stores only successful results, so after a failure
         * the SDK's current client is not replaced.
         */
        suspend fun fetch(): ApiResult<SessionRecord> = AppConfig.clientApi.get()

        /**
         * Makes the same call as fetch, so it does not update the stored client either.
         */
        suspend fun refresh(): ApiResult<SessionRecord> = fetch()
    }
}
