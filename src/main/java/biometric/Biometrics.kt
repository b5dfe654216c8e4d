/*
 * Coordinates biometric sign-in between the device's key store and prompt, one locally stored
 * record, and the server's list of credentials. enableCredential makes a device key, registers its
 * public part with the server and, only on success, saves the record. forget always removes the
 * device key and the record together. The record lives in SessionStorage and is read again on
 * every access. The enabled flow is separate: it is seeded once and changed only by
 * enableCredential and forget. fetchCredential and revokeCredential bring the local record in line
 * with what the server holds.
 */
package biometric

import app.generictypes.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import network.paginated.AppConfig
import storage.SessionStorage
import storage.StorageKey

/**
 * Passed to canAuthenticate. Records default to BIOMETRY_OR_DEVICE_PASSCODE, and enableCredential
 * saves that default.
 */
enum class BiometricPolicy {
    BIOMETRY,
    BIOMETRY_OR_DEVICE_PASSCODE,
}

/** The device's biometric prompt and key store. */
interface BiometricDevice {
    fun canAuthenticate(policy: BiometricPolicy): Boolean

    /** Asks the user to confirm with biometrics and makes a key; its public part, or null when the user declined. */
    suspend fun createKey(alias: String, promptTitle: String, promptSubtitle: String?): String?

    fun deleteKey(alias: String)
}

/** Whether biometric sign-in is on, as a stored setting or as the server's credential confirms it. */
fun interface BiometricState {
    fun isEnabled(): Boolean
}

/** Whether this device can sign in with biometrics, and whether it holds a credential for the account. */
data class BiometricAvailability(val isAvailable: Boolean, val hasCredential: Boolean)

/** A biometric ("trusted device") credential registered for the signed-in user. */
@Serializable
data class BiometricCredential(
    val id: String,
    val name: String,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("user_id") val userId: String? = null,
)

/** Biometric sign-in: this device's local record and the user's credentials on the server. */
class BiometricRepository(val device: BiometricDevice) {
    /** This device's record, kept in the SDK's storage, so the SDK reads it back when it starts again. */
    private var localRecord: BiometricLocalRecord?
        get() = SessionStorage.read(StorageKey.BIOMETRIC_RECORD)?.let { Json.decodeFromString(BiometricLocalRecord.serializer(), it) }
        set(record) {
            // Null removes the stored entry instead of encoding anything.
            if (record == null) SessionStorage.remove(StorageKey.BIOMETRIC_RECORD)
            else SessionStorage.write(StorageKey.BIOMETRIC_RECORD, Json.encodeToString(BiometricLocalRecord.serializer(), record))
        }

    val enabled: StateFlow<Boolean> get() = enabledState.asStateFlow()
    /**
     * Seeded once from storage at construction; after that, only enableCredential and forget
     * change it.
     */
    private val enabledState = MutableStateFlow(localRecord != null)

    /**
     * The lambda reads storage each time isEnabled runs, so the answer reflects the record at that
     * moment, not at the moment settings was called.
     */
    fun settings(): BiometricState = BiometricState { localRecord != null }

    /** This device's credential as the server has it: one revoked elsewhere turns biometric sign-in off here. */
    suspend fun fetchCredential(): BiometricState {
        // Without a local record there is nothing to check, so the server is not asked.
        val record = localRecord ?: return BiometricState { false }
        val listed = AppConfig.biometricApi.list()
        // A failed listing keeps the record. Only a successful list that lacks this record's id
        // removes the record, along with its device key.
        if (listed is ApiResult.Success && listed.value.none { it.id == record.id }) forget()
        return settings()
    }

    /** Registers a key of this device for the signed-in session; [authToken] proves the session. */
    suspend fun enableCredential(authToken: String?, promptTitle: String, promptSubtitle: String?): ApiResult<*> {
        // A missing token fails before any prompt is shown, so no key is created.
        if (authToken == null) return ApiResult.failure(errors.ErrorBody(listOf(errors.ErrorDetail("signed_out", "You are signed out"))))
        // A new random alias each time; it is saved as localKeyId so that forget can later delete
        // exactly this key.
        val alias = "biometric-" + java.util.UUID.randomUUID()
        val publicKey = device.createKey(alias, promptTitle, promptSubtitle)
            ?: return ApiResult.exceptionFailure(IllegalStateException("Biometric confirmation was declined"))
        val result = AppConfig.biometricApi.create(authToken, publicKey)
        // On a server failure the key just made is deleted and no record is saved, leaving no key
        // without a record.
        if (result !is ApiResult.Success) {
            device.deleteKey(alias)
            return result
        }
        val now = System.currentTimeMillis()
        // A missing userId is stored as an empty string. The hint is the current user's email,
        // normalized, or null when there is none. appIdentifier is the value getAvailability later
        // compares with its service argument.
        localRecord = BiometricLocalRecord(result.value.id, alias, result.value.userId.orEmpty(), config.ServerConfig.getApplicationId(),
            BiometricLocalRecord.normalizeHint(config.ServerConfig.user?.emailAddress), createdAt = now, updatedAt = now)
        enabledState.value = true
        return result
    }

    suspend fun disableCredential(): ApiResult<*> {
        // With nothing stored, biometric sign-in already counts as disabled, so success is
        // returned without a server call.
        val record = localRecord ?: return ApiResult.success(Unit)
        val result = AppConfig.biometricApi.revoke(record.id)
        // If revoking fails, the record and key are kept, so a retry revokes the same id.
        if (result is ApiResult.Success) forget()
        return result
    }

    private fun forget() {
        // The key alias is read from the record before the record is cleared. With no record, only
        // the record and the flag are reset.
        localRecord?.let { device.deleteKey(it.localKeyId) }
        localRecord = null
        enabledState.value = false
    }

    fun getAvailability(service: String, account: String): BiometricAvailability {
        val record = localRecord
        // With no record, availability is checked against the default policy. For example, account
        // " Bob " counts as a credential for a record hinted "bob" whose appIdentifier equals
        // service.
        return BiometricAvailability(
            isAvailable = device.canAuthenticate(record?.policy ?: BiometricPolicy.BIOMETRY_OR_DEVICE_PASSCODE),
            hasCredential = record != null && record.appIdentifier == service && record.matchesIdentifierHint(account),
        )
    }

    /**
     * Passes the server's answer straight through; unlike fetchCredential, it never changes the
     * local record.
     */
    suspend fun listCredentials(): ApiResult<List<BiometricCredential>> = AppConfig.biometricApi.list()

    /** Revokes the credential on the server; the local record goes with it when it is this device's. */
    suspend fun revokeCredential(credentialId: String): ApiResult<BiometricCredential> {
        val result = AppConfig.biometricApi.revoke(credentialId)
        // Revoking another device's credential leaves this device's record and key alone.
        if (result is ApiResult.Success && localRecord?.id == credentialId) forget()
        return result
    }
}
