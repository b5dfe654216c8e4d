package galbebex

import app.generictypes.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.paginated.AppConfig

enum class BiometricPolicy {
    BIOMETRY,
    BIOMETRY_OR_DEVICE_PASSCODE,
}

/** The device's biometric prompt and key store. */
interface BiometricDevice {
    fun canAuthenticate(policy: BiometricPolicy): Boolean
}

/** Whether this device can sign in with biometrics, and whether it holds a credential for the account. */
data class BiometricAvailability(val isAvailable: Boolean, val hasCredential: Boolean)

/** A biometric ("trusted device") credential registered for the signed-in user. */
@Serializable
data class BiometricCredential(
    val id: String,
    val name: String,
    @SerialName("created_at") val createdAt: Long,
)

/** Biometric sign-in: this device's local record and the user's credentials on the server. */
class BiometricRepository(private val device: BiometricDevice) {
    private val localRecord = MutableStateFlow<GalbeBexLocalRecord?>(null)

    val enabled: StateFlow<Boolean> get() = enabledState.asStateFlow()
    private val enabledState = MutableStateFlow(false)

    fun getAvailability(service: String, account: String): BiometricAvailability {
        val record = localRecord.value
        return BiometricAvailability(
            isAvailable = device.canAuthenticate(record?.policy ?: BiometricPolicy.BIOMETRY_OR_DEVICE_PASSCODE),
            hasCredential = record != null && record.appIdentifier == service && record.matchesIdentifierHint(account),
        )
    }

    suspend fun listCredentials(): ApiResult<List<BiometricCredential>> = AppConfig.biometricApi.list()

    /** Revokes the credential on the server; the local record goes with it when it is this device's. */
    suspend fun revokeCredential(credentialId: String): ApiResult<BiometricCredential> {
        val result = AppConfig.biometricApi.revoke(credentialId)
        if (result is ApiResult.Success && localRecord.value?.id == credentialId) {
            localRecord.value = null
            enabledState.value = false
        }
        return result
    }
}
