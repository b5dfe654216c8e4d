/*
 * Revokes one biometric credential by id through the biometric API in ServerConfig. It settles the
 * host's promise with the revoked credential's map or with a rejection.
 */
package expo.modules.clerk

import expo.modules.kotlin.Promise
import config.ServerConfig
import app.generictypes.ApiResult

internal suspend fun Modifier.revokeBiometricCredential(credentialId: String, promise: Promise) {
  try {
    // On success, resolves with result.value passed through toCredentialMap; a Failure result and
    // a thrown Exception reject with the same code.
    when (val result = ServerConfig.biometricApi().revokeCredential(credentialId)) {
      is ApiResult.Success -> promise.resolve(result.value.toCredentialMap())
      is ApiResult.Failure -> rejectWithFailure(
        promise = promise,
        code = "E_TRUSTED_DEVICE_REVOCATION_FAILED",
        message = "Unable to revoke biometric credential",
        failure = result
      )
    }
  } catch (throwable: Exception) {
    // Only an Exception is caught here; its own message is appended to the rejection message.
    rejectWithException(promise, "E_TRUSTED_DEVICE_REVOCATION_FAILED", "Unable to revoke biometric credential", throwable)
  }
}
