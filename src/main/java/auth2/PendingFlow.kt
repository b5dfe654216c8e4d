/*
 * A single-slot store: each save replaces the previous flow, and clear empties it.
 */
package auth2

/** An email-link flow this device started: the PKCE verifier kept for it, until it expires. */
data class PendingFlow(
    val verifier: String,
    val state: AuthFlowType,
    val flowId: String?,
    val expiresAtMillis: Long,
) {
    val expiresAt: Long get() = expiresAtMillis
}

class InMemoryPendingFlowStore : PendingFlowStore {
    /**
     * Volatile, so a flow saved on one thread is seen by loads on another.
     */
    @Volatile
    private var flow: PendingFlow? = null

    override fun save(pendingFlow: PendingFlow) {
        flow = pendingFlow
    }

    override fun load(): PendingFlow? = flow

    override fun clear() {
        flow = null
    }
}
