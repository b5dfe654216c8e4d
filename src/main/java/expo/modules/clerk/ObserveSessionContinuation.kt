package expo.modules.clerk

import config.ServerConfig
import kotlinx.coroutines.flow.first
import client.SessionRecord

/**
 * Suspends until the client first has an active session, so the result is never null.
 */
internal suspend fun observeSession(): SessionRecord? = ServerConfig.sessionFlow().first { it?.activeAccountId != null }
