/*
 * Holds the SDK's process-wide auth state and the calls that change it. The client record lives in
 * one flow. saveSession derives the active session id, the session list, the active session and
 * the signed-in flag from that record in one step, so all the flows move together. Until
 * initialize runs, sharedSession is null and every update stays local. A reload fetches the client
 * and then the environment, and each accepted result is both stored and handed to the
 * shared-session manager.
 */
package config

import android.app.Activity
import android.content.Context
import app.auth.event.SessionManager
import app.generictypes.ApiResult
import app.image.AppImageLoader
import app.locale.LocaleStore
import auth.token.Organization
import client.SessionRecord
import coil3.SingletonImageLoader
import com.dradalin.api.sharedsession.SharedSessionManager
import device.StandInBiometricDevice
import environment.AuthSettings
import environment.Environment
import biometric.BiometricRepository
import java.lang.ref.WeakReference
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.paginated.AppConfig

/**
 * The SDK's state: where the auth server is, this application's id, and the client record with
 * its sessions as last read from the server. The server address and the application id come from
 * the system properties `program.server.url` and `program.app.id` unless the host sets them.
 */
object ServerConfig {

    /**
     * Mutable so the host can point the SDK elsewhere; without the property it falls back to a
     * local address.
     */
    var baseUrl: String = System.getProperty("program.server.url") ?: "http://127.0.0.1:8780"

    private var applicationId: String = System.getProperty("program.app.id") ?: "program.app"

    private val client = MutableStateFlow<SessionRecord?>(null)
    private val activeSessionId = MutableStateFlow<String?>(null)
    private val sessions = MutableStateFlow<List<Organization>>(emptyList())
    private val current = MutableStateFlow<Organization?>(null)
    private val signedIn = MutableStateFlow(false)
    val sessionManager = SessionManager()
    /**
     * A SupervisorJob keeps one failed reload from cancelling the scope and the reloads after it;
     * the work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Time of the last stored client; null until saveSession first runs.
     */
    private var timestamp: Long? = null
    private var environment: Environment? = null
    private var sharedSession: SharedSessionManager? = null
    private val biometrics = BiometricRepository(StandInBiometricDevice())

    private var activity: WeakReference<Activity>? = null

    /** The activity the auth flow is shown in, for requests that show the device's own UI. */
    var currentActivity: Activity?
        get() = activity?.get()
        set(value) {
            // Held weakly so a finished activity can be garbage-collected, after which the getter
            // returns null.
            activity = value?.let(::WeakReference)
        }

    /** The client as last read from the server. */
    fun getClient(): SessionRecord = sessionRecord

    /**
     * Runs on first access to ServerConfig, so the locale is refreshed before locale or
     * localeState is read.
     */
    init {
        LocaleStore.INSTANCE.updateLocale()
    }

    @Suppress("UNCHECKED_CAST")
    val locale: StateFlow<String?>
        get() = LocaleStore.INSTANCE.localeFlow as StateFlow<String?>

    val localeState: StateFlow<String?>
        get() = locale

    fun getApplicationId(): String = applicationId

    fun setApplicationId(id: String) {
        applicationId = id
    }

    /**
     * Null when baseUrl is not a valid URI or has no host; the default address gives 127.0.0.1.
     */
    fun host(): String? = runCatching { URI(baseUrl).host }.getOrNull()

    fun sessionManager(): SessionManager = sessionManager

    fun hasSessionRecord(): Boolean = client.value != null

    /**
     * Never null: without a stored client it gives a fresh empty SessionRecord, so use
     * hasSessionRecord to tell the two cases apart.
     */
    val sessionRecord: SessionRecord
        get() = client.value ?: SessionRecord()

    /** The application's name as the server knows it, once the environment was read. */
    val appName: String? get() = environment?.applicationName

    /**
     * Starts the SDK in this app: the client and environment are read from the server, and shared
     * with the other apps of the same signature that use the same publishable key.
     */
    suspend fun initialize(context: Context, publishableKey: String) {
        SingletonImageLoader.setSafe(AppImageLoader)
        // Closing the previous manager first keeps a repeated initialize from leaving two managers
        // in use.
        sharedSession?.close()
        // Stored before register and sync, so that the reload below already shares its results
        // through this manager.
        val manager = SharedSessionManager(context, publishableKey).also { sharedSession = it }
        manager.register()
        manager.syncAsync()
        reloadNow()
    }

    /** Reads the client and the environment again, as after another device token was adopted. */
    fun reload() {
        // Returns at once while the fetch runs in the IO scope.
        scope.launch { reloadNow() }
    }

    /**
     * Only successful results are applied. A failed fetch leaves the old client or environment in
     * place, and a failed client fetch does not stop the environment fetch.
     */
    private suspend fun reloadNow() {
        (SessionRecord.fetch() as? ApiResult.Success)?.let { updateSessionRecord(it.value) }
        (AppConfig.environmentApi.get() as? ApiResult.Success)?.let { setEnvironment(it.value) }
    }

    fun updateSessionRecord(record: SessionRecord) {
        // Stamps the client with the current time; saveSession sets timestamp, so the shared copy
        // carries this same time.
        saveSession(record, System.currentTimeMillis())
        sharedSession?.updateClient(record, timestamp ?: 0L)
    }

    /** Stores the client as of the given time, without sharing it again. */
    fun saveSession(record: SessionRecord, timestamp: Long) {
        this.timestamp = timestamp
        client.value = record
        activeSessionId.value = record.activeAccountId
        sessions.value = record.accounts
        // activeSession reads client.value, which was set above, so this order matters.
        current.value = activeSession()
        signedIn.value = current.value != null
    }

    fun biometricApi(): BiometricRepository = biometrics

    /**
     * Returns the SessionStorage object itself; it is never null despite the nullable type.
     */
    fun sessionStorage(): storage.SessionStorage? = storage.SessionStorage

    fun biometricRepository(): BiometricRepository = biometrics

    fun currentSession(): Organization? = activeSession()

    fun biometricEnabledFlow(): Flow<Boolean> = biometrics.enabled

    fun sessionState(): StateFlow<SessionRecord?> = client.asStateFlow()

    fun sessionFlow(): Flow<SessionRecord?> = client

    fun sessionTimestamp(): Long? = timestamp

    fun currentEnvironment(): Environment? = environment

    fun getEnvironment(): Environment? = environment

    /** The social providers of the environment, by strategy. */
    fun getSocialProviders(): Map<String, AuthSettings.SocialConfig> = environment?.userSettings?.social.orEmpty()

    fun setEnvironment(environment: Environment) {
        // The previous environment, null on the first read, is kept so that the manager gets both
        // the old and the new one.
        val current = this.environment
        this.environment = environment
        sharedSession?.updateEnvironment(current, environment)
    }

    /**
     * Both aliases go through updateSessionRecord, so they also share the client with peers.
     */
    fun updateSession(record: SessionRecord) = updateSessionRecord(record)

    fun storeSession(record: SessionRecord) = updateSessionRecord(record)

    /** The id of the client's active session, which also gives the client's sessions. */
    fun session(): ActiveSession = ActiveSession(activeSessionId.asStateFlow())

    /** The client's signed-in sessions, also as the account page reads them. */
    val accounts: StateFlow<List<Organization>> = sessions.asStateFlow()
    val sessionsFlow: StateFlow<List<Organization>> get() = accounts

    /** The active session. */
    val organization: StateFlow<Organization?> = current.asStateFlow()
    val signedInFlow: StateFlow<Boolean> = signedIn.asStateFlow()

    /** The user of the active session. */
    val user: user.User? get() = activeSession()?.user

    fun currentOrganization(): Organization? = activeSession()

    fun organizationApi(): AppConfig.OrganizationApi = AppConfig.organizationApi

    /**
     * Reads client directly rather than the derived flows. The result is null without a client, or
     * when no account id equals activeAccountId. For example, with accounts a and b and active id
     * b, it returns b.
     */
    fun activeSession(): Organization? =
        client.value?.let { record -> record.accounts.firstOrNull { it.id == record.activeAccountId } }

    fun isSignedIn(): Boolean = activeSession() != null
}

/** The active session's id as a flow; [organizations] are the client's sessions and [selectedOrganizationId] the active one's id. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ActiveSession(private val id: StateFlow<String?>) : StateFlow<String?> by id {
    /**
     * Reads the current client on each call, not the flow this object wraps.
     */
    fun organizations(): List<Organization> = ServerConfig.sessionRecord.accounts

    fun selectedOrganizationId(): String? = value
}
