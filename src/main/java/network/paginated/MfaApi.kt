/*
 * Talks to the /v1/me MFA endpoints through ApiClient and mirrors the last successfully read
 * settings in the mfa flow. Only get() writes that flow, through remember. The calls that change
 * settings (verifying TOTP, making backup codes, reserving a phone) call get() afterwards, so
 * observers see the server's new state. createTotp only starts enrolment and leaves mfa as it was.
 */
package network.paginated

import app.generictypes.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in user's second factors: an authenticator app (TOTP), backup codes, phone codes. */
object MfaApi {
    /**
     * Missing keys decode to their defaults, so an answer without "phone_numbers" gives an empty
     * list.
     */
    @Serializable
    data class Mfa(
        @SerialName("totp_enabled") val totpEnabled: Boolean = false,
        @SerialName("backup_code_enabled") val backupCodeEnabled: Boolean = false,
        @SerialName("phone_numbers") val phoneNumbers: List<String> = emptyList(),
    )

    /** A new authenticator-app key, to be confirmed with a code the app shows. */
    @Serializable
    data class Totp(val secret: String, val uri: String)

    @Serializable
    data class BackupCodes(val codes: List<String> = emptyList())

    /**
     * Holds Mfa(), everything off and no phones, until the first successful get().
     */
    private val state = MutableStateFlow(Mfa())
    val mfa: StateFlow<Mfa> = state.asStateFlow()

    suspend fun get(): ApiResult<Mfa> = remember(ApiClient.call("GET", "/v1/me/mfa", null, Mfa.serializer()))

    suspend fun createTotp(): ApiResult<Totp> = ApiClient.call("POST", "/v1/me/totp", emptyMap(), Totp.serializer())

    /** Confirms the authenticator app; the answer holds backup codes when the user had none. */
    suspend fun verifyTotp(code: String): ApiResult<BackupCodes> =
        ApiClient.call("POST", "/v1/me/totp/attempt_verification", mapOf("code" to code), BackupCodes.serializer()).also { get() }

    /**
     * Here, in verifyTotp and in reservePhone, the refresh runs after the call whether it
     * succeeded or failed. The caller still gets this call's result, not get()'s.
     */
    suspend fun createBackupCodes(): ApiResult<BackupCodes> =
        ApiClient.call("POST", "/v1/me/backup_codes", emptyMap(), BackupCodes.serializer()).also { get() }

    /** Uses a verified phone number for sign-in codes; answers with backup codes when the user had none. */
    suspend fun reservePhone(phoneNumberId: String): ApiResult<BackupCodes> =
        ApiClient.call("POST", "/v1/me/mfa/phone_numbers/$phoneNumberId", emptyMap(), BackupCodes.serializer()).also { get() }

    /**
     * A failure leaves the flow at the last good value; the result is returned unchanged either
     * way.
     */
    private fun remember(result: ApiResult<Mfa>) = result.also { if (it is ApiResult.Success) state.value = it.value }
}
