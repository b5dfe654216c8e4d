/*
 * Keeps one client's session, environment and device token in step with peer processes through a
 * shared snapshot store. Local changes are written out as a SharedClientState with a fresh random
 * token and a forced write. These come from updateClient, updateEnvironment and device-token
 * storage writes routed through the hook that register installs. Each transport notification
 * launches syncSessions on the IO scope, which merges peer snapshots with the local one and
 * applies the newest session, environment and device token to ServerConfig and SessionStorage.
 * Applied writes run inside applying, so the local hooks return early instead of echoing them
 * back.
 */
package com.dradalin.api.sharedsession

import sessionsync.MergeDecision
import sessionsync.SessionSyncSource
import android.content.Context
import client.SessionRecord
import environment.Environment
import com.dradalin.api.sharedsession.SharedClientState.DeviceTokenState
import com.dradalin.api.sharedsession.SharedClientState.EnvironmentState
import com.dradalin.api.sharedsession.SharedClientState.SnapshotStatus
import com.dradalin.api.sharedsession.SharedClientState.SyncSnapshot
import storage.SessionStorage
import storage.StorageKey
import config.ServerConfig
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger

internal class SharedSessionManager(
  private val instanceId: String,
  private val transport: SessionSyncSource,
  private val clock: () -> Long = System::currentTimeMillis,
) {
  /**
   * Derives the instance id from the publishable key; SharedClientState.instanceIdFor can throw
   * NoSuchAlgorithmException, declared here for Java callers.
   */
  @Throws(NoSuchAlgorithmException::class)
  constructor(
    context: Context,
    publishableKey: String,
  ) : this(
    instanceId = SharedClientState.instanceIdFor(publishableKey),
    transport = SharedSessionSyncer(context),
  )

  /**
   * SupervisorJob keeps one failed sync launch from cancelling the scope and every later launch.
   */
  private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private val lock = Any()
  /**
   * Installed as the global storage hook; writes to any key other than DEVICE_TOKEN are ignored.
   */
  private val deviceTokenSetter = { key: StorageKey, previous: String?, value: String? ->
    if (key == StorageKey.DEVICE_TOKEN) {
      updateDeviceToken(previous, value)
    }
  }

  /**
   * Last state written or read for this instance; loadState prefers it over reading the transport
   * again.
   */
  private var cachedState: SharedClientState? = null
  /**
   * True while shared state is being applied, so updateClient, updateEnvironment and
   * updateDeviceToken skip publishing those writes.
   */
  private var applying = false

  /**
   * Replaces whatever device-token hook was installed before; each change the transport reports
   * starts a new sync.
   */
  fun register() {
    SessionStorage.deviceTokenSetter = deviceTokenSetter
    this.transport.startObserving { startSyncLoop() }
  }

  /**
   * Publishes a local session change, taking its timestamp from the caller rather than the clock.
   */
  fun updateClient(client: SessionRecord, timestamp: Long) {
    synchronized(this.lock) {
      if (this.applying) return

      // A record equal to an empty SessionRecord is published as CLEARED with no session attached.
      val status =
        if (client == SessionRecord()) {
          SnapshotStatus.CLEARED
        } else {
          SnapshotStatus.SET
        }
      val session =
        SyncSnapshot(
          status = status,
          token = UUID.randomUUID().toString(),
          timestamp = timestamp,
          session = client.takeIf { status == SnapshotStatus.SET },
        )
      // Only the session part is replaced; environment and device token carry over from the loaded
      // state.
      persist(state = this.loadState().copy(session = session), force = true)
    }
  }

  fun updateEnvironment(current: Environment?, environment: Environment) {
    synchronized(this.lock) {
      if (this.applying) return
      // An unchanged environment publishes nothing; a changed one is stamped with the clock.
      if (current == environment) return
      persist(
        loadState()
          .copy(
            environment =
              EnvironmentState(
                token = UUID.randomUUID().toString(),
                timestamp = this.clock(),
                environment = environment,
              )
          ),
        true,
      )
    }
  }

  fun close() {
    // Clears the hook only if it is still this manager's, so a hook registered later by another
    // manager survives.
    if (SessionStorage.deviceTokenSetter === this.deviceTokenSetter) {
      SessionStorage.deviceTokenSetter = null
    }
    this.transport.close()
    this.scope.cancel()
  }

  private fun startSyncLoop() {
    this.scope.launch { this@SharedSessionManager.syncAsync() }
  }

  /**
   * Returns true when any of session, environment or device token changed locally.
   */
  suspend fun syncAsync(): Boolean =
    withContext(Dispatchers.IO) { syncSessions() }

  private fun syncSessions(): Boolean {
    // Peer snapshots are read before taking the lock; the local one is read under it, so a local
    // update persisted meanwhile is not replaced by an older read.
    val sharedStates = this.transport.loadAllSnapshots().filter(::isForThisInstance)
    synchronized(this.lock) {
      // An unreadable local snapshot, or one for another instance, falls back to the cached state.
      val localState = this.transport.readLocalSnapshot()?.takeIf(::isForThisInstance)
      this.cachedState = localState ?: this.cachedState
      // The local state comes first, so on equal timestamps maxByOrNull keeps the local
      // environment and device token over a peer's.
      val allStates = listOfNotNull(this.cachedState) + sharedStates
      if (allStates.isEmpty()) return false

      var changed = false
      pickNewestSnapshot(allStates)?.let { sessionState ->
        changed = this.applySessionState(sessionState) || changed
      }

      allStates.mapNotNull(SharedClientState::environment).maxByOrNull(
        EnvironmentState::timestamp
      )?.let { environmentState ->
        changed = this.applyEnvironment(environmentState) || changed
      }

      allStates.mapNotNull(SharedClientState::deviceToken).maxByOrNull(
        DeviceTokenState::timestamp
      )?.let { deviceTokenState ->
        changed = this.applyDeviceToken(deviceTokenState) || changed
      }

      return changed
    }
  }

  // Folds all session snapshots, keeping a candidate only when the merge rules would apply it.
  private fun pickNewestSnapshot(states: List<SharedClientState>): SyncSnapshot? {
    // For snapshots A, B, C the fold starts with A, then B replaces it only if mergeIncoming(B, A)
    // is APPLY, then C is weighed against the survivor.
    return states.mapNotNull(SharedClientState::session).reduceOrNull { newest, candidate ->
      when (SnapshotMerger.mergeIncoming(candidate, newest)) {
        MergeDecision.APPLY -> candidate
        MergeDecision.IGNORE, MergeDecision.REJECT_STALE -> newest
      }
    }
  }

  /**
   * Falls back from cache to the stored local snapshot, then to an empty state for this instance.
   */
  private fun loadState(): SharedClientState {
    return cachedState
      ?: transport
        .readLocalSnapshot()
        ?.takeIf(::isForThisInstance)
        ?: SharedClientState(instanceId = instanceId)
  }

  private fun saveState(state: SharedClientState) {
    persist(state, force = false)
  }

  private fun isForThisInstance(state: SharedClientState): Boolean {
    // Snapshots with any version other than 1 are treated as foreign and dropped.
    return state.version == 1 && state.instanceId == instanceId
  }

  /**
   * Republishes the current local session under a new token after an incoming snapshot was
   * rejected as stale.
   */
  private fun touchSession() {
    val currentSnapshot = snapshotClient() ?: return
    val session = currentSnapshot.copy(token = UUID.randomUUID().toString())
    persist(loadState().copy(session = session), force = true)
  }

  private fun persist(state: SharedClientState, force: Boolean) {
    // The cache is updated before writing, so a failed write still leaves the state in memory;
    // failures are logged, not thrown.
    this.cachedState = state
    runCatching { this.transport.writeSnapshot(state, force) }
      .onFailure { error ->
        AppLogger.warn("Failed to persist shared Clerk session state: ${error.message}")
      }
  }

  private fun snapshotClient(): SyncSnapshot? {
    val currentSession = ServerConfig.sessionState().value
    val timestamp = ServerConfig.sessionTimestamp()
    // With neither a session nor a timestamp there is nothing to compare against, and
    // mergeIncoming receives null.
    if (currentSession == null && timestamp == null) {
      return null
    }

    val status =
      if (currentSession == null || currentSession == SessionRecord()) {
        SnapshotStatus.CLEARED
      } else {
        SnapshotStatus.SET
      }
    return SyncSnapshot(
      status = status,
      token = cachedState?.session?.token ?: "",
      timestamp = timestamp,
      session = currentSession.takeIf { status == SnapshotStatus.SET },
    )
  }

  private fun applySessionState(snapshot: SyncSnapshot): Boolean {
    val currentSnapshot = snapshotClient()
    return when (SnapshotMerger.mergeIncoming(snapshot, currentSnapshot)) {
      MergeDecision.IGNORE -> {
        // An ignored snapshot is still recorded, without forcing, when its token differs from the
        // cached one.
        if (cachedState?.session?.token != snapshot.token) {
          saveState(loadState().copy(session = snapshot))
        }
        false
      }
      MergeDecision.REJECT_STALE -> {
        touchSession()
        false
      }
      MergeDecision.APPLY -> {
        // Reports a change only if status, session or timestamp differ from what was live before
        // applying.
        val changed =
          currentSnapshot?.status != snapshot.status ||
            currentSnapshot?.session != snapshot.session ||
            currentSnapshot?.timestamp != snapshot.timestamp
        // A missing session is saved as an empty record and a missing timestamp as the current
        // clock value.
        applying {
          ServerConfig.saveSession(
            snapshot.session ?: SessionRecord(),
            snapshot.timestamp ?: clock(),
          )
        }
        saveState(loadState().copy(session = snapshot))
        changed
      }
    }
  }

  private fun updateDeviceToken(previous: String?, value: String?) {
    synchronized(lock) {
      if (applying || previous == value) return
      val status = if (value == null) SnapshotStatus.CLEARED else SnapshotStatus.SET
      persist(
        state =
          loadState()
            .copy(
              deviceToken =
                DeviceTokenState(
                  status = status,
                  token = UUID.randomUUID().toString(),
                  timestamp = clock(),
                  value = value,
                )
            ),
        force = true,
      )
    }
  }

  private fun applyDeviceToken(deviceTokenState: DeviceTokenState): Boolean {
    cachedState?.deviceToken?.let { current ->
      if (current.timestamp > deviceTokenState.timestamp) {
        return false
      }
      if (current.token == deviceTokenState.token) return false
    }

    // Read before the write so the return value can tell whether the stored value actually
    // changed.
    val previous = SessionStorage.read(StorageKey.DEVICE_TOKEN)
    val current = cachedState?.deviceToken
    applying {
      when (deviceTokenState.status) {
        SnapshotStatus.CLEARED -> SessionStorage.remove(StorageKey.DEVICE_TOKEN)
        SnapshotStatus.SET ->
          deviceTokenState.value?.let { SessionStorage.write(StorageKey.DEVICE_TOKEN, it) }
      }
    }
    // Reloads configuration after the device token is written or removed.
    ServerConfig.reload()
    saveState(loadState().copy(deviceToken = deviceTokenState))
    // True when the stored value differs or the token is new, even if the value is the same.
    return previous != deviceTokenState.value || current?.token != deviceTokenState.token
  }

  private fun applyEnvironment(environmentState: EnvironmentState): Boolean {
    val current = cachedState?.environment
    // Only a strictly newer cached environment blocks the incoming one; equal timestamps proceed.
    if (current != null && current.timestamp > environmentState.timestamp) {
      return false
    }

    val changed = ServerConfig.currentEnvironment() != environmentState.environment
    if (changed) applying { ServerConfig.setEnvironment(environmentState.environment) }
    // Saves without forcing, and only when the token is new, so reapplying the same state writes
    // nothing.
    if (current?.token != environmentState.token) {
      saveState(loadState().copy(environment = environmentState))
    }
    return changed
  }

  // Marks changes made while applying shared state so the local change hooks don't echo them back.
  private inline fun applying(block: () -> Unit) {
    // Restores the previous flag rather than false, so nested applying blocks keep the outer guard
    // set.
    val previous = this.applying
    this.applying = true
    try {
      block()
    } finally {
      this.applying = previous
    }
  }
}
