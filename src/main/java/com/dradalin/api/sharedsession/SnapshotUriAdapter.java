/*
 * Function-reference wrapper that lets a Kotlin sequence turn authority strings into URIs by
 * calling snapshotUri on a bound SharedSessionUris receiver; querySyncProviders uses it as its
 * mapping step.
 */
package com.dradalin.api.sharedsession;

import Oh.Preconditions;

import sessionsync.SharedSessionUris;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SnapshotUriAdapter extends FunctionReferenceImpl implements Function1 {
    SnapshotUriAdapter(Object receiver) {
        super(1, receiver, SharedSessionUris.class, "snapshotUri", "snapshotUri(Ljava/lang/String;)Landroid/net/Uri;", 0);
    }

    public final Uri toSnapshotUri(String str) {
        Preconditions.checkParameterNotNull(str, "p0");
        return ((SharedSessionUris) this.receiver).snapshotUri(str);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String, so any other input type fails with ClassCastException.
        String str = (String) obj;
        return toSnapshotUri(str);
    }
}
