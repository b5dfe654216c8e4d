/*
 * Sign-up calls on AppConfig.authApi(), each keyed by the sign-up's id. update and
 * attemptVerification pass their result through refreshOnSuccess before returning it, while
 * prepareVerification returns the server's answer with no refresh.
 */
package app.signup

import app.generictypes.ApiResult
import client.SessionRecord
import config.ServerConfig
import network.paginated.AppConfig
import signup.SignUpData

/** The sign-up calls of the steps; each success reads the client again so the flow sees the new sign-up. */
object SignUpRepository {
    /**
     * The changes go out as the map from fieldUpdates.toMap(), under the sign-up's id.
     */
    suspend fun update(signUpData: SignUpData, fieldUpdates: SignUpData.UpdateParams.PartialFieldUpdate): ApiResult<SignUpData> =
        AppConfig.authApi().update(signUpData.id, fieldUpdates.toMap()).also { refreshOnSuccess(it) }

    /** Sends a code to the sign-up's email address ("email_code") or phone number ("phone_code"). */
    suspend fun prepareVerification(signUpData: SignUpData, strategy: String): ApiResult<SignUpData> =
        AppConfig.authApi().signUp(signUpData.id, mapOf("strategy" to strategy))

    suspend fun attemptVerification(signUpData: SignUpData, strategy: String, code: String): ApiResult<SignUpData> =
        AppConfig.authApi().attemptVerification(signUpData.id, mapOf("strategy" to strategy, "code" to code)).also { refreshOnSuccess(it) }

    suspend fun refreshOnSuccess(result: ApiResult<*>) {
        // Only a Success triggers SessionRecord.fetch(). A failed fetch is dropped and
        // ServerConfig keeps its old record, and the caller's result is returned either way.
        if (result is ApiResult.Success) (SessionRecord.fetch() as? ApiResult.Success)?.let { ServerConfig.updateSessionRecord(it.value) }
    }
}
