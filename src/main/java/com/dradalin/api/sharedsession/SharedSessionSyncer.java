/*
 * Shares a client session snapshot between this app and other installed apps signed with the same
 * certificate. Peers are found as content providers that answer a shared intent action. Their
 * authorities become snapshot URIs, which are read through a query of a "snapshot" column and
 * watched by PeerChangeObserver instances that call the onPeerChange callback. The local snapshot
 * lives in SessionStorage, and writeSnapshot can notify this app's own snapshot URI so that peers
 * watching it react. startObserving enables the local provider component, stores the callback and
 * registers observers; close undoes all three.
 */
package com.dradalin.api.sharedsession;

import Oh.Preconditions;

import sessionsync.SessionSyncSource;
import sessionsync.SharedSessionUris;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import storage.SessionStorage;
import storage.StorageKey;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import yh.v_2;
import yh.w_2;

import logging.AppLogger;

public final class SharedSessionSyncer implements SessionSyncSource {

    private final Context context;

    private final ContentResolver contentResolver;

    private final PackageManager packageManager;

    private final Uri snapshotUri;

    /**
     * Maps each observed peer snapshot URI to its registered observer. observeProviders uses it to
     * skip URIs that are already registered, and close uses it to unregister them.
     */
    private final Map observers;

    /**
     * Set by startObserving and cleared by close; PeerChangeObserver reads it through
     * getOnPeerChange on each notification.
     */
    private kotlin.jvm.functions.Function0 onPeerChange;

    public SharedSessionSyncer(Context context) {
        Preconditions.checkParameterNotNull(context, "context");
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.contentResolver = applicationContext.getContentResolver();
        this.packageManager = applicationContext.getPackageManager();
        // This app's own snapshot URI, built from its package name plus a fixed suffix: package
        // "com.example" gives authority "com.example.clerk.shared-session-sync". writeSnapshot
        // notifies on this URI.
        this.snapshotUri = SharedSessionUris.INSTANCE.snapshotUri(applicationContext.getPackageName() + ".clerk.shared-session-sync");
        this.observers = new LinkedHashMap();
    }

    /**
     * Static accessor that gives PeerChangeObserver the current callback, which may be null.
     */
    public static final kotlin.jvm.functions.Function0 getOnPeerChange(SharedSessionSyncer sharedSessionSyncer) {
        return sharedSessionSyncer.onPeerChange;
    }

    private static boolean isNonBlankAuthority(String str) {
        Preconditions.checkParameterNotNull(str, "authority");
        return !StringsKt.isBlank(str);
    }

    /**
     * Exceptions thrown while decoding are caught here and do not reach the caller;
     * readLocalSnapshot and readSnapshot both decode through this method.
     */
    private final SharedClientState decodeSnapshot(String str) {
        Object objB;
        try {
            v_2.a_2 companion = v_2.v;
            objB = v_2.b(SharedClientState.Companion.decode(str));
        } catch (Throwable th2) {
            v_2.a_2 companion2 = v_2.v;
            objB = v_2.b(w_2.a(th2));
        }
        Object obj = objB;
        Throwable thE = v_2.e(obj);
        if (thE != null) {
            AppLogger.INSTANCE.log("Failed to decode shared Clerk state: " + thE.getMessage());
        }
        if (v_2.g(obj)) {
            return null;
        }
        return (SharedClientState) obj;
    }

    // Content-provider snapshot URIs of other installed apps signed with the same key.
    private final List querySyncProviders() {
        Intent intent = new Intent("com.dradalin.api.action.SHARED_SESSION_SYNC");
        PackageManager packageManager = this.packageManager;
        // Each ResolveInfo returned describes one provider that answers the shared sync action;
        // flags 0 requests no extra match options.
        List listQueryIntentContentProviders = packageManager.queryIntentContentProviders(intent, 0);
        Preconditions.checkValueNotNull(listQueryIntentContentProviders, "queryIntentContentProviders(...)");
        // The steps are: drop entries without provider info, drop this app's own package, keep
        // providers whose signature check returns 0 (PackageManager.SIGNATURE_MATCH), split each
        // authority on ';', drop blank pieces, map each piece to a snapshot URI and remove
        // duplicates. For example, authority "a.sync;b.sync" yields two URIs, while a null
        // authority becomes "" and its single blank piece is filtered out.
        return SequencesKt.toList(SequencesKt.distinct(SequencesKt.map(SequencesKt.filter(SequencesKt.flatMap(SequencesKt.filter(SequencesKt.filter(SequencesKt.mapNotNull(CollectionsKt.asSequence(listQueryIntentContentProviders),
                resolveInfo -> getProviderInfo((ResolveInfo) resolveInfo)),
                providerInfo -> isOtherPackage(this, (ProviderInfo) providerInfo)),
                providerInfo -> hasMatchingSignature(this, (ProviderInfo) providerInfo)),
                providerInfo -> toAuthorities((ProviderInfo) providerInfo)),
                authority -> isNonBlankAuthority((String) authority)),
                new SnapshotUriAdapter(SharedSessionUris.INSTANCE))));
    }

    private static final ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
        return resolveInfo.providerInfo;
    }

    private static final boolean isOtherPackage(SharedSessionSyncer sharedSessionSyncer, ProviderInfo providerInfo) {
        Preconditions.checkParameterNotNull(providerInfo, "providerInfo");
        return !Preconditions.areEqual(providerInfo.packageName, sharedSessionSyncer.context.getPackageName());
    }

    private static final boolean hasMatchingSignature(SharedSessionSyncer sharedSessionSyncer, ProviderInfo providerInfo) {
        Preconditions.checkParameterNotNull(providerInfo, "providerInfo");
        return sharedSessionSyncer.packageManager.checkSignatures(sharedSessionSyncer.context.getPackageName(), providerInfo.packageName) == 0;
    }

    /**
     * An Android provider may declare several authorities joined by ';', so each one is returned
     * on its own.
     */
    private static final Sequence toAuthorities(ProviderInfo providerInfo) {
        Preconditions.checkParameterNotNull(providerInfo, "providerInfo");
        String str = providerInfo.authority;
        if (str == null) {
            str = "";
        }
        return CollectionsKt.asSequence(StringsKt.split(str, new char[]{';'}, false, 0));
    }

    private final SharedClientState readSnapshot(Uri uri) {
        Object objB;
        try {
            v_2.a_2 companion = v_2.v;
            // Only the "snapshot" column is requested. A null cursor, no rows, a missing column or
            // a null value each leave the result null.
            Cursor cursorQuery = this.contentResolver.query(uri, new String[]{"snapshot"}, null, null, null);
            SharedClientState sharedClientState = null;
            if (cursorQuery != null) {
                try {
                    // Only the first row is read.
                    if (cursorQuery.moveToFirst()) {
                        int columnIndex = cursorQuery.getColumnIndex("snapshot");
                        if (columnIndex >= 0 && !cursorQuery.isNull(columnIndex)) {
                            String string = cursorQuery.getString(columnIndex);
                            Preconditions.checkValueNotNull(string, "getString(...)");
                            sharedClientState = decodeSnapshot(string);
                        }
                    }
                } catch (Throwable th) {
                    // closeFinally closes the cursor on both the normal path and the error path.
                    // The rethrown error then reaches the outer catch, so it is not propagated to
                    // the caller.
                    CloseableKt.closeFinally(cursorQuery, th);
                    throw th;
                }
                CloseableKt.closeFinally(cursorQuery, null);
            }
            objB = v_2.b(sharedClientState);
        } catch (Throwable th2) {
            v_2.a_2 companion2 = v_2.v;
            objB = v_2.b(w_2.a(th2));
        }
        Object obj = objB;
        Throwable thE = v_2.e(obj);
        if (thE != null) {
            AppLogger.INSTANCE.log("Failed to read shared Clerk state from " + uri + ": " + thE.getMessage());
        }
        if (v_2.g(obj)) {
            return null;
        }
        return (SharedClientState) obj;
    }

    private final void observeProviders(List list) {
        // Observer callbacks are posted on the main thread's looper.
        Handler handler = new Handler(Looper.getMainLooper());
        Map map = this.observers;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // URIs already in the map are skipped, so repeated calls from loadAllSnapshots and
            // startObserving do not register a second observer for the same URI.
            if (!map.containsKey((Uri) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList<Uri> arrayList2 = arrayList;
        for (Uri uri : arrayList2) {
            PeerChangeObserver peerChangeObserver = new PeerChangeObserver(handler, this);
            Object objB;
            try {
                v_2.a_2 companion = v_2.v;
                // notifyForDescendants is false, so only changes to this exact URI are reported.
                this.contentResolver.registerContentObserver(uri, false, peerChangeObserver);
                objB = v_2.b(Unit.INSTANCE);
            } catch (Throwable th2) {
                v_2.a_2 companion2 = v_2.v;
                objB = v_2.b(w_2.a(th2));
            }
            if (v_2.h(objB)) {
                Unit unit = (Unit) objB;
                // The URI is recorded only inside this branch. A URI that is not recorded passes
                // the filter above again, so it is retried on the next call.
                this.observers.put(uri, peerChangeObserver);
            }
            Object obj2 = objB;
            Throwable thE = v_2.e(obj2);
            if (thE != null) {
                AppLogger.INSTANCE.log("Failed to observe shared Clerk state at " + uri + ": " + thE.getMessage());
            }
        }
    }

    @Override
    public List loadAllSnapshots() {
        List listQuerySyncProviders = querySyncProviders();
        // Peers are observed here too; before startObserving the callback is null, so their
        // notifications are ignored.
        observeProviders(listQuerySyncProviders);
        ArrayList arrayList = new ArrayList();
        Iterator it = listQuerySyncProviders.iterator();
        while (it.hasNext()) {
            // Peers that give no snapshot are left out, so the list can be shorter than the number
            // of providers.
            SharedClientState sharedClientStateReadSnapshot = readSnapshot((Uri) it.next());
            if (sharedClientStateReadSnapshot != null) {
                arrayList.add(sharedClientStateReadSnapshot);
            }
        }
        return arrayList;
    }

    @Override
    public SharedClientState readLocalSnapshot() {
        SessionStorage sessionStorage = SessionStorage.INSTANCE;
        String str = sessionStorage.read(StorageKey.SHARED_SESSION_SYNC_SNAPSHOT);
        // When nothing is stored, the method returns null without decoding.
        if (str != null) {
            return decodeSnapshot(str);
        }
        return null;
    }

    @Override
    public void writeSnapshot(SharedClientState sharedClientState, boolean force) {
        Preconditions.checkParameterNotNull(sharedClientState, "snapshot");
        SessionStorage sessionStorage = SessionStorage.INSTANCE;
        // The encoded snapshot is always stored, but peers are notified only when force is true.
        sessionStorage.write(StorageKey.SHARED_SESSION_SYNC_SNAPSHOT, SharedClientState.Companion.encode(sharedClientState));
        if (force) {
            // A null observer argument means no observer is excluded from the notification.
            this.contentResolver.notifyChange(this.snapshotUri, (ContentObserver) null);
        }
    }

    @Override
    public void close() {
        Collection collectionValues = this.observers.values();
        Iterator it = collectionValues.iterator();
        while (it.hasNext()) {
            this.contentResolver.unregisterContentObserver((ContentObserver) it.next());
        }
        // Clearing the map lets a later startObserving register every peer again.
        this.observers.clear();
        // Any notification still queued on the main looper then finds no callback and does
        // nothing.
        this.onPeerChange = null;
        SharedSessionSyncProvider.Companion companion = SharedSessionSyncProvider.companion;
        Context context = this.context;
        Preconditions.checkValueNotNull(context, "context");
        companion.setEnabled(context, false);
    }

    @Override
    public void startObserving(kotlin.jvm.functions.Function0 callback) {
        Preconditions.checkParameterNotNull(callback, "onPeerChange");
        SharedSessionSyncProvider.Companion companion = SharedSessionSyncProvider.companion;
        Context context = this.context;
        Preconditions.checkValueNotNull(context, "context");
        companion.setEnabled(context, true);
        // The callback is stored before observers are registered, so the first notification
        // delivered already finds it.
        this.onPeerChange = callback;
        observeProviders(querySyncProviders());
    }
}
