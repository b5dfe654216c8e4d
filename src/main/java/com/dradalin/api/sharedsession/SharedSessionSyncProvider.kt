/*
 * Serves this app's stored shared-session snapshot to other apps through a ContentProvider that
 * can only be read. query returns the text SessionStorage keeps under
 * SHARED_SESSION_SYNC_SNAPSHOT, whatever URI or arguments are passed. setEnabled switches the
 * provider component on or off at run time.
 */
package com.dradalin.api.sharedsession

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import storage.SessionStorage
import storage.StorageKey

/** Lets peer apps read this app's shared session snapshot; enabled while the sync runs. */
class SharedSessionSyncProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    /**
     * Always one row with a single snapshot column; the projection, selection and sort order are
     * ignored.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("snapshot")).apply { addRow(arrayOf(SessionStorage.read(StorageKey.SHARED_SESSION_SYNC_SNAPSHOT))) }

    override fun getType(uri: Uri): String? = null

    /**
     * Inserts, deletes and updates change nothing, so peers cannot write through this provider.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        @JvmField
        val companion = this

        fun setEnabled(context: Context, enabled: Boolean) {
            val state = if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            // DONT_KILL_APP keeps the app's process running while the component's state changes.
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, SharedSessionSyncProvider::class.java), state, PackageManager.DONT_KILL_APP,
            )
        }
    }
}
