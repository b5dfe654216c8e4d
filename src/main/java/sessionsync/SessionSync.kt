/*
 * Defines how shared session snapshots are loaded for all peers, read locally, written, observed
 * and closed, along with the three verdicts an incoming snapshot can get and the content URI with
 * path snapshot under a given authority.
 */
package sessionsync

import android.net.Uri
import com.dradalin.api.sharedsession.SharedClientState

/** How this app reads and writes the shared session state, its own and its peers'. */
interface SessionSyncSource {
    fun loadAllSnapshots(): List<SharedClientState>

    fun readLocalSnapshot(): SharedClientState?

    fun writeSnapshot(snapshot: SharedClientState, force: Boolean)

    fun close()

    fun startObserving(onPeerChange: () -> Unit)
}

/** What to do with an incoming session snapshot. */
enum class MergeDecision {
    APPLY,
    IGNORE,
    REJECT_STALE,
}

object SharedSessionUris {
    fun snapshotUri(authority: String): Uri = Uri.Builder().scheme("content").authority(authority).path("snapshot").build()
}
