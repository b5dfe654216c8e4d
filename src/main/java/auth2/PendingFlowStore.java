/*
 * Keyless storage for one PendingFlow: save it, load it back, clear it.
 */
package auth2;

public interface PendingFlowStore {
    void save(PendingFlow pendingFlow);

    PendingFlow load();

    void clear();
}
