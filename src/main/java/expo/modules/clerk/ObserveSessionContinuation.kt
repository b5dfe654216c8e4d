package expo.modules.clerk

import config.ServerConfig
import kotlinx.coroutines.flow.first
import client.SessionRecord

/**
 * Suspends until the first non-null session arrives, so the result is never null.
 */
internal suspend fun observeSession(): SessionRecord? = ServerConfig.sessionFlow().first { it != null }
