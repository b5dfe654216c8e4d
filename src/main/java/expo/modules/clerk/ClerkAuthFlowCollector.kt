/*
 * Forwards each emitted auth-flow state as a clerkNativeAuthFlowChanged event whose payload the
 * module builds.
 */
package expo.modules.clerk

import kotlinx.coroutines.flow.FlowCollector

internal class ClerkAuthFlowCollector(private val module: Modifier) : FlowCollector<Modifier.AuthFlowState> {
  override suspend fun emit(value: Modifier.AuthFlowState) {
    module.sendEvent(
      "clerkNativeAuthFlowChanged",
      module.buildAuthFlowPayload(value)
    )
  }
}
