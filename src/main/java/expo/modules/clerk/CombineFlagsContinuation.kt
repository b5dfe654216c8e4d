/*
 * Builds an auth-flow state whose second flag is true only when both inputs are true.
 */
package expo.modules.clerk

internal suspend fun combineFlags(first: Boolean, second: Boolean): Modifier.AuthFlowState {
  val needsAttention = first && second
  return Modifier.AuthFlowState(first, needsAttention)
}
