/*
 * Resolves the promise with the biometric API's availability for one service and account pair,
 * converted to a map.
 */
package expo.modules.clerk

import expo.modules.kotlin.Promise
import config.ServerConfig

internal suspend fun Modifier.checkBiometricAvailability(service: String, account: String, promise: Promise) {
  try {
    val availability = ServerConfig.biometricApi().getAvailability(service, account)
    promise.resolve(availability.toAvailabilityMap())
  } catch (throwable: Exception) {
    // Any exception from the lookup or from the map conversion rejects with this single code.
    rejectWithException(promise, "E_TRUSTED_DEVICE_AVAILABILITY_FAILED", "Unable to determine biometric-credential availability", throwable)
  }
}
