package device

import biometric.BiometricDevice
import biometric.BiometricPolicy
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Base64

/**
 * Stand-in for the device's biometric hardware, prompt and key store, which Robolectric has not:
 * it reports biometrics as enrolled unless told otherwise, and makes real keys when the user confirms.
 */
class StandInBiometricDevice(var enrolled: Boolean = true, var hasPasscode: Boolean = true) : BiometricDevice {
    /** Whether the user confirms the next biometric prompt. */
    var confirms = true
    private val keys = mutableMapOf<String, KeyPair>()

    override fun canAuthenticate(policy: BiometricPolicy): Boolean =
        enrolled || (policy == BiometricPolicy.BIOMETRY_OR_DEVICE_PASSCODE && hasPasscode)

    override suspend fun createKey(alias: String, promptTitle: String, promptSubtitle: String?): String? {
        if (!confirms || !canAuthenticate(BiometricPolicy.BIOMETRY_OR_DEVICE_PASSCODE)) return null
        // Keys live only in this object's memory, not in a key store, so a new instance holds none
        // of them.
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        keys[alias] = pair
        return Base64.getEncoder().encodeToString(pair.public.encoded)
    }

    override fun deleteKey(alias: String) {
        keys.remove(alias)
    }
}
