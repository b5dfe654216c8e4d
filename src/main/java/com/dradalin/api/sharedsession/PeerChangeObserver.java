/*
 * Content observer that hands every change notification for a peer snapshot URI to the syncer's
 * current peer-change callback, and does nothing while that callback is null.
 */
package com.dradalin.api.sharedsession;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class PeerChangeObserver extends ContentObserver {

    final SharedSessionSyncer syncer;

    PeerChangeObserver(Handler handler, SharedSessionSyncer sharedSessionSyncer) {
        super(handler);
        this.syncer = sharedSessionSyncer;
    }

    @Override
    public void onChange(boolean z) {
        onChange(z, null);
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        // The callback is read when each notification arrives, so once close has cleared it, later
        // notifications do nothing.
        kotlin.jvm.functions.Function0 callback = SharedSessionSyncer.getOnPeerChange(this.syncer);
        if (callback != null) {
            callback.invoke();
        }
    }
}
