package config

import app.auth.event.SessionManager
import app.locale.LocaleStore
import auth.token.Organization
import client.SessionRecord
import java.net.URI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The SDK's state: where the auth server is, this application's id, and the client record with
 * its sessions as last read from the server. The server address and the application id come from
 * the system properties `program.server.url` and `program.app.id` unless the host sets them.
 */
object ServerConfig {

    var baseUrl: String = System.getProperty("program.server.url") ?: "http://127.0.0.1:8780"

    private var applicationId: String = System.getProperty("program.app.id") ?: "program.app"

    private val client = MutableStateFlow<SessionRecord?>(null)
    private val activeSessionId = MutableStateFlow<String?>(null)
    private val sessionManager = SessionManager()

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

    fun host(): String? = runCatching { URI(baseUrl).host }.getOrNull()

    fun sessionManager(): SessionManager = sessionManager

    fun hasSessionRecord(): Boolean = client.value != null

    val sessionRecord: SessionRecord
        get() = client.value ?: SessionRecord()

    fun updateSessionRecord(record: SessionRecord) {
        client.value = record
        activeSessionId.value = record.activeAccountId
    }

    fun updateSession(record: SessionRecord) = updateSessionRecord(record)

    fun storeSession(record: SessionRecord) = updateSessionRecord(record)

    /** The id of the client's active session. */
    fun session(): StateFlow<String?> = activeSessionId.asStateFlow()

    fun activeSession(): Organization? =
        client.value?.let { record -> record.accounts.firstOrNull { it.id == record.activeAccountId } }

    fun isSignedIn(): Boolean = activeSession() != null
}
