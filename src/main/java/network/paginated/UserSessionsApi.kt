/*
 * Lists and revokes the user's sessions through ApiClient, decoding each as Organization; verify
 * reads one session under /v1/client rather than /v1/me. The environment call is an extension on
 * the object, so callers reach it as UserSessionsApi.environment().
 */
package network.paginated

import app.generictypes.ApiResult
import auth.token.Organization
import kotlinx.serialization.builtins.ListSerializer

/** The signed-in user's sessions on all devices. */
object UserSessionsApi {
    suspend fun active(): ApiResult<List<Organization>> =
        ApiClient.call("GET", "/v1/me/sessions/active", null, ListSerializer(Organization.serializer()))

    /** Signs the session out on its device. */
    suspend fun revoke(sessionId: String): ApiResult<Organization> =
        ApiClient.call("POST", "/v1/me/sessions/$sessionId/revoke", emptyMap(), Organization.serializer())

    suspend fun verify(sessionId: String): ApiResult<Organization> =
        ApiClient.call("GET", "/v1/client/sessions/$sessionId", null, Organization.serializer())
}

/** The application's security settings, read from its environment. */
internal suspend fun UserSessionsApi.environment() =
    ApiClient.call("GET", "/v1/environment", null, auth.token.SecuritySettings.Environment.serializer())
