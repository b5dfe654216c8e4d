/*
 * Decides how an incoming shared snapshot relates to the current one and returns APPLY, IGNORE or
 * REJECT_STALE. mergeIncoming is the entry point. It applies when there is no current snapshot,
 * sends cleared incoming snapshots to compareByClient, and otherwise compares snapshot timestamps.
 * When those timestamps tie, or are both missing, and the current snapshot still holds a live
 * session, it falls back to compareSessions on the session records.
 */
package com.dradalin.api.sharedsession;

import Oh.Preconditions;

import com.dradalin.api.sharedsession.SharedClientState.SnapshotStatus;
import com.dradalin.api.sharedsession.SharedClientState.SyncSnapshot;

import sessionsync.MergeDecision;

import client.SessionRecord;

public abstract class SnapshotMerger {
    /**
     * The incoming session wins only when both timestamps are present and it is strictly larger: 5
     * over 3 gives APPLY. In every other case, such as 3 against 5 or a missing timestamp, equal
     * records give IGNORE and different records give REJECT_STALE.
     */
    private static final MergeDecision compareSessions(SessionRecord sessionRecord, SessionRecord sessionRecord2) {
        Long incomingTimestamp = sessionRecord.getTimestamp();
        Long currentTimestamp = sessionRecord2.getTimestamp();
        if (incomingTimestamp != null && currentTimestamp != null && incomingTimestamp.longValue() > currentTimestamp.longValue()) {
            return MergeDecision.APPLY;
        }
        return Preconditions.areEqual(sessionRecord, sessionRecord2) ? MergeDecision.IGNORE : MergeDecision.REJECT_STALE;
    }

    /**
     * Used when the incoming snapshot is cleared. With both timestamps present, the larger one
     * applies, the smaller is stale, and a tie is ignored only if the current snapshot is already
     * cleared. If either timestamp is missing, the result is IGNORE only when both are null and
     * the current snapshot is cleared; otherwise it is APPLY.
     */
    private static final MergeDecision compareByClient(SyncSnapshot syncSnapshot, SyncSnapshot syncSnapshot2) {
        Long incomingTimestamp = syncSnapshot.getTimestamp();
        Long currentTimestamp = syncSnapshot2.getTimestamp();
        if (incomingTimestamp != null && currentTimestamp != null) {
            if (incomingTimestamp.longValue() > currentTimestamp.longValue()) {
                return MergeDecision.APPLY;
            }
            if (incomingTimestamp.longValue() < currentTimestamp.longValue()) {
                return MergeDecision.REJECT_STALE;
            }
            return syncSnapshot2.getStatus() == SnapshotStatus.CLEARED ? MergeDecision.IGNORE : MergeDecision.APPLY;
        }
        return ((syncSnapshot2.getStatus() == SnapshotStatus.CLEARED) && Preconditions.areEqual(currentTimestamp, incomingTimestamp)) ? MergeDecision.IGNORE : MergeDecision.APPLY;
    }

    // Decides whether an incoming snapshot replaces the current one: newer timestamps win, then the sessions are compared.
    public static final MergeDecision mergeIncoming(SyncSnapshot syncSnapshot, SyncSnapshot syncSnapshot2) {
        Preconditions.checkParameterNotNull(syncSnapshot, "incoming");
        if (syncSnapshot2 == null) {
            return MergeDecision.APPLY;
        }
        SnapshotStatus snapshotStatusH = syncSnapshot.getStatus();
        SnapshotStatus snapshotStatus = SnapshotStatus.CLEARED;
        if (snapshotStatusH == snapshotStatus) {
            return compareByClient(syncSnapshot, syncSnapshot2);
        }
        SessionRecord sessionRecordF2 = syncSnapshot.getSession();
        if (sessionRecordF2 == null) {
            // A live incoming snapshot without a session carries nothing to apply.
            return MergeDecision.IGNORE;
        }
        SessionRecord sessionRecordF3 = syncSnapshot2.getSession();
        Long timestamp2 = syncSnapshot.getTimestamp();
        Long timestamp3 = syncSnapshot2.getTimestamp();
        // When a timestamp is missing and the current snapshot is live with a session, the result
        // depends on which side has one: only incoming gives APPLY, only current gives
        // REJECT_STALE, and neither gives the session comparison. A cleared or sessionless current
        // snapshot is replaced unless it alone has a timestamp.
        if (timestamp2 == null || timestamp3 == null) {
            if (syncSnapshot2.getStatus() != snapshotStatus && sessionRecordF3 != null) {
                if (timestamp2 != null) {
                    return MergeDecision.APPLY;
                }
                return timestamp3 != null ? MergeDecision.REJECT_STALE : compareSessions(sessionRecordF2, sessionRecordF3);
            }
            return ((timestamp3 == null) || timestamp2 != null) ? MergeDecision.APPLY : MergeDecision.REJECT_STALE;
        }
        if (timestamp2.longValue() > timestamp3.longValue()) {
            return MergeDecision.APPLY;
        }
        if (timestamp2.longValue() < timestamp3.longValue()) {
            return MergeDecision.REJECT_STALE;
        }
        // On equal timestamps, a live current session is compared record by record. A cleared or
        // sessionless current snapshot rejects the incoming one; for example, 7 against a cleared
        // 7 gives REJECT_STALE.
        if (syncSnapshot2.getStatus() != snapshotStatus && (sessionRecordF3 != null)) {
            return compareSessions(sessionRecordF2, sessionRecordF3);
        }
        return MergeDecision.REJECT_STALE;
    }
}
