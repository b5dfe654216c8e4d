/*
 * Tests cross-app session sharing with Robolectric. A peer app is installed whose PeerProvider
 * serves a SharedClientState that the test encoded from a real signed-in client on the local
 * AuthServer. initialize for the same publishable key must adopt that client and device token, and
 * then publish the adopted state from this app's own provider. The second test drives
 * SharedSessionManager with an inline SessionSyncSource, whose hook changes the environment from
 * another thread while the sync reads peers, and checks that the change survives.
 */
package com.dradalin.api.sharedsession

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.pm.Signature
import android.database.MatrixCursor
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.generictypes.ApiResult
import authserver.AuthServer
import client.SessionRecord
import config.ServerConfig
import environment.Environment
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sessionsync.SessionSyncSource
import sessionsync.SharedSessionUris
import storage.SessionStorage
import storage.StorageKey

@RunWith(RobolectricTestRunner::class)
class SharedSessionSyncTest {
    /** The other app's provider, publishing what that app wrote. */
    class PeerProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the projection, selection and sort order, and always returns one row with one
         * snapshot column holding published, which may be null.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("snapshot")).apply { addRow(arrayOf(published)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Static, so the test can set the peer's snapshot before the app's code queries the
             * provider.
             */
            var published: String? = null
        }
    }

    /**
     * Created with the test instance, so baseUrl points at this server before any test body runs.
     */
    private val server = AuthServer().start().also { ServerConfig.baseUrl = it.url }

    @After
    fun stopServer() = server.stop()

    /**
     * The peer needs an exported provider under its authority and the same signature as this app.
     * It also needs the SHARED_SESSION_SYNC intent filter in the shadow package manager.
     * setupContentProvider then routes resolver queries for peerAuthority to a PeerProvider
     * instance.
     */
    private fun installPeer(context: Application) {
        val peerAuthority = "com.peer.app.clerk.shared-session-sync"
        val packageManager = shadowOf(context.packageManager)
        val component = ComponentName("com.peer.app", PeerProvider::class.java.name)
        packageManager.addProviderIfNotPresent(component).apply {
            authority = peerAuthority
            exported = true
        }
        packageManager.getInternalMutablePackageInfo("com.peer.app").signatures = arrayOf(Signature("c0ffee"))
        packageManager.getInternalMutablePackageInfo(context.packageName).signatures = arrayOf(Signature("c0ffee"))
        packageManager.addIntentFilterForProvider(component, IntentFilter("com.dradalin.api.action.SHARED_SESSION_SYNC"))
        Robolectric.setupContentProvider(PeerProvider::class.java, peerAuthority)
    }

    @Test
    fun anAppAdoptsThePeersNewerSessionAndPublishesItsOwn() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        installPeer(context)
        // The peer app signed in: its client on the server has a session.
        SessionStorage.remove(StorageKey.DEVICE_TOKEN)
        val userId = server.createUser("ada@example.com")
        ServerConfig.sessionManager().exchangeTicket(server.createTicket(userId))
        val peerClient = (SessionRecord.fetch() as ApiResult.Success).value
        // Read after the exchange, so it holds the token of the signed-in peer client.
        val peerToken = SessionStorage.read(StorageKey.DEVICE_TOKEN)!!
        val now = System.currentTimeMillis()
        // instanceIdFor gets the same key later passed to initialize, so the snapshot belongs to
        // the same instance. Both entries expire a minute after now.
        PeerProvider.published = SharedClientState.encode(SharedClientState(
            instanceId = SharedClientState.instanceIdFor("pk_test_shared"),
            session = SharedClientState.SyncSnapshot(SharedClientState.SnapshotStatus.SET, "peer-1", now + 60_000, peerClient),
            deviceToken = SharedClientState.DeviceTokenState(SharedClientState.SnapshotStatus.SET, "peer-2", now + 60_000, peerToken),
        ))
        // This app starts signed out, with a client of its own.
        SessionStorage.remove(StorageKey.DEVICE_TOKEN)
        ServerConfig.updateSessionRecord((SessionRecord.fetch() as ApiResult.Success).value)

        // Adopting the peer's state is expected to happen inside initialize, so both assertions
        // read the stored results right after it.
        ServerConfig.initialize(context, "pk_test_shared")
        assertEquals(peerToken, SessionStorage.read(StorageKey.DEVICE_TOKEN))
        assertEquals(peerClient.activeAccountId, ServerConfig.sessionRecord.activeAccountId)

        // Its own provider now publishes the adopted state to other peers.
        val own = context.contentResolver.query(SharedSessionUris.snapshotUri("program.app.clerk.shared-session-sync"), arrayOf("snapshot"), null, null, null)!!
            .use { it.moveToFirst(); SharedClientState.decode(it.getString(0)) }
        assertEquals(peerClient.activeAccountId, own.session?.session?.activeAccountId)
        assertEquals(peerToken, own.deviceToken?.value)
    }

    @Test
    fun anEnvironmentChangedWhileASyncReadsThePeersOutlivesTheSync() = runBlocking<Unit> {
        val first = Environment(applicationName = "First")
        val second = Environment(applicationName = "Second")
        var local: SharedClientState? = null
        // A no-op until reassigned, so the first updateEnvironment and any earlier load run
        // undisturbed.
        var meanwhile = {}
        val manager = SharedSessionManager("instance", object : SessionSyncSource {
            // Reports no peers, but first runs meanwhile, which places the environment change in
            // the middle of the sync.
            override fun loadAllSnapshots() = emptyList<SharedClientState>().also { meanwhile() }
            override fun readLocalSnapshot() = local
            override fun writeSnapshot(snapshot: SharedClientState, force: Boolean) { local = snapshot }
            override fun close() {}
            override fun startObserving(onPeerChange: () -> Unit) {}
        })
        manager.updateEnvironment(null, first)
        // The app moves to the second environment on another thread while the sync reads the peers.
        meanwhile = { thread { ServerConfig.setEnvironment(second); manager.updateEnvironment(first, second) }.join() }
        manager.syncAsync()
        // Both the current environment and the written snapshot must hold second, so the sync did
        // not restore the first environment it started with.
        assertEquals(second, ServerConfig.currentEnvironment())
        assertEquals(second, local?.environment?.environment)
    }
}
