package device

import galbebex.BiometricDevice
import galbebex.BiometricPolicy

/**
 * Stand-in for the device's biometric hardware, prompt and key store, which Robolectric has not:
 * it reports biometrics as enrolled unless told otherwise.
 */
class StandInBiometricDevice(var enrolled: Boolean = true, var hasPasscode: Boolean = true) : BiometricDevice {
    override fun canAuthenticate(policy: BiometricPolicy): Boolean =
        enrolled || (policy == BiometricPolicy.BIOMETRY_OR_DEVICE_PASSCODE && hasPasscode)
}
