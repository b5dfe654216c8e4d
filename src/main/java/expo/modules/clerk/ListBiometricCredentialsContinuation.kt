/*
 * Fetches the stored biometric credentials and resolves the promise with a list holding one map
 * per credential. An API failure result and a thrown exception both end in a rejection.
 */
package expo.modules.clerk

import expo.modules.kotlin.Promise
import config.ServerConfig
import app.generictypes.ApiResult

internal suspend fun Modifier.listBiometricCredentials(promise: Promise) {
  try {
    when (val result = ServerConfig.biometricApi().listCredentials()) {
      is ApiResult.Success -> promise.resolve(result.value.map { it.toCredentialMap() })
      is ApiResult.Failure -> rejectWithFailure(
        promise = promise,
        code = "E_TRUSTED_DEVICE_LIST_FAILED",
        message = "Unable to list biometric credentials",
        failure = result
      )
    }
  } catch (throwable: Exception) {
    // A thrown exception rejects with the same code and message as a Failure result.
    rejectWithException(promise, "E_TRUSTED_DEVICE_LIST_FAILED", "Unable to list biometric credentials", throwable)
  }
}
