/*
 * Snapshots each emitted session record and compares it with the client the module remembers. When
 * they differ, it sends clerkNativeClientChanged with flags saying whether the session id or the
 * client id changed.
 */
package expo.modules.clerk

import kotlinx.coroutines.flow.FlowCollector
import client.SessionRecord

internal class ClientChangeCollector(private val module: Modifier) : FlowCollector<SessionRecord?> {
  override suspend fun emit(value: SessionRecord?) {
    val previous = module.currentClient()
    val current = module.snapshotClient(value)
    if (current == previous) {
      return
    }

    // The snapshot is stored before the pending check, so a suppressed event still moves the
    // baseline for the next comparison.
    module.rememberClient(current)
    // Skip the event while other operations are still pending.
    if (module.pendingCount() > 0) {
      return
    }

    val clientId = current.clientId
    module.sendEvent(
      "clerkNativeClientChanged",
      module.buildClientPayload(
        changes = Modifier.ClientChangeFlags(
          sessionChanged = current.sessionId != previous?.sessionId,
          clientChanged = current.clientId != previous?.clientId
        ),
        clientId = clientId
      )
    )
  }
}
