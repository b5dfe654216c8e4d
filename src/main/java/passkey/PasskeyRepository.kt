/*
 * Runs a passkey sign-in in four steps. It prepares a passkey factor on the server or creates a
 * sign-in, takes the challenge options from the verification's nonce, has credentialProvider sign
 * them in the current activity, and sends the signed JSON back as the attempt. Each step returns
 * the first failure it meets as an ApiResult instead of going on.
 */
package passkey

import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import app.generictypes.ApiResult
import config.ServerConfig
import credentials.AuthErrors
import credentials.CredentialExceptionMapper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import network.paginated.AppConfig
import signin.strategy.AuthType
import storage.CredentialStorage
import storage.StoredCredential

/**
 * Passkey sign-in against the auth server: the server's challenge goes to the device's credential
 * manager ([credentialProvider]) and the signed answer back to the server.
 */
object PasskeyRepository {
    /** The device's credential manager; a test or an example without one sets a stand-in here. */
    @Volatile
    var credentialProvider: CredentialProvider = DefaultCredentialProvider()

    /** The passkeys the server keeps for the relying parties (by default this server's domain). */
    suspend fun getPasskeys(authType: AuthType?, rpIds: List<String>): ApiResult<List<StoredCredential>> {
        val found = mutableListOf<StoredCredential>()
        // Each id's credentials are appended in order, and the first failed read is returned at
        // once, dropping those already found. For example, ids a and b, with a giving two
        // credentials and b failing, return b's failure.
        for (rpId in rpIds.ifEmpty { listOf(PasskeyOriginProvider.INSTANCE.baseDomain) }) {
            when (val result = AppConfig.credentialStorage.getCredentials(FIDOPublicKeyCredential(rpId).storageKey, CredentialStorage.PASSKEY)) {
                is ApiResult.Success -> found += result.value
                is ApiResult.Failure -> return result
            }
        }
        return ApiResult.success(found)
    }

    /** A first factor: on the sign-in in progress, or a new one that the passkey names the user of. */
    suspend fun authenticate(kinds: List<*>, rpIds: List<String>, requireRegister: Boolean): ApiResult<AuthType> =
        authenticate(ServerConfig.sessionRecord.authType, secondFactor = false, rpIds, requireRegister)

    /** The second factor of [signIn]. */
    suspend fun authenticateSecondFactor(signIn: AuthType): ApiResult<AuthType> =
        authenticate(signIn, secondFactor = true, emptyList(), requireRegister = false)

    /**
     * signIn must be non-null when secondFactor is true, which authenticateSecondFactor ensures.
     */
    private suspend fun authenticate(signIn: AuthType?, secondFactor: Boolean, rpIds: List<String>, requireRegister: Boolean): ApiResult<AuthType> {
        val api = AppConfig.signInApi
        val passkey = mapOf("strategy" to "passkey")
        // A second factor prepares on the given sign-in. A first factor prepares on the sign-in in
        // progress, or creates a new sign-in with the passkey strategy when there is none.
        val prepared = when {
            secondFactor -> api.prepareSecondFactor(signIn!!.id, passkey)
            signIn != null -> api.prepareFirstFactor(signIn.id, passkey)
            else -> api.create(passkey)
        }
        val started = (prepared as? ApiResult.Success)?.value ?: return prepared
        // The nonce carries the challenge options as JSON, used both for the rpId parse and for
        // GetPublicKeyCredentialOption.
        val options = (if (secondFactor) started.secondFactorVerification else started.firstFactorVerification)?.nonce
            ?: return ApiResult.failure(IllegalStateException("The server sent no passkey challenge"))
        if (requireRegister) {
            val rpId = PasskeyRequestKt.parseRpId(Json.parseToJsonElement(options).jsonObject)
            // The caller's ids win. Without them the rpId from the challenge is used, and if that
            // is missing too, getPasskeys falls back to the base domain. Only a successful empty
            // list stops the flow; a failed read lets it go on.
            val registered = getPasskeys(started, rpIds.ifEmpty { listOfNotNull(rpId) })
            if (registered is ApiResult.Success && registered.value.isEmpty()) {
                return ApiResult.failure(IllegalStateException("No passkey is registered for this app"))
            }
        }
        // The credential manager needs an activity to run in; without one the flow fails before
        // any prompt.
        val activity = ServerConfig.currentActivity ?: return ApiResult.failure(AuthErrors.NoActivityException())
        val request = GetCredentialRequest(listOf(GetPublicKeyCredentialOption(options)))
        val response = try {
            credentialProvider.getCredential(activity, request) as GetCredentialResponse
        } catch (e: GetCredentialException) {
            // Only GetCredentialException is turned into a failure; other exceptions propagate.
            return CredentialExceptionMapper.mapGetException(e)
        }
        val credential = response.credential as? PublicKeyCredential
            ?: return ApiResult.failure(IllegalStateException("The credential manager returned no passkey"))
        val answer = mapOf("strategy" to "passkey", "public_key_credential" to credential.authenticationResponseJson)
        // The attempt goes to started.id, the sign-in just prepared or created, not the one passed
        // in.
        return if (secondFactor) api.attemptSecondFactor(started.id, answer) else api.attemptFirstFactor(started.id, answer)
    }
}
