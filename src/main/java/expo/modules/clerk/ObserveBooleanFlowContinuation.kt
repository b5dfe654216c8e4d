/*
 * Suspends until the biometric-enabled flow first emits true, then returns true.
 */
package expo.modules.clerk

import config.ServerConfig
import kotlinx.coroutines.flow.first

internal suspend fun observeBooleanFlow(): Boolean = ServerConfig.biometricEnabledFlow().first { it }
