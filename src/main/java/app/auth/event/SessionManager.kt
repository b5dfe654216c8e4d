/*
 * Keeps the locally stored session record in step with server calls for sessions and
 * organizations, and reports failures on a shared event stream. Removing one session and selecting
 * an organization first edit ServerConfig's record locally. Those two, like refreshClientSession,
 * then fetch a fresh record and merge it with a snapshot so the chosen account stays active.
 * signOut, exchangeTicket and selectOrganization emit request failures as AuthEvent.Error through
 * emit, while a failed refresh fetch is only logged. Every method shares the record held by
 * ServerConfig and checks hasSessionRecord before reading sessionRecord.
 */
package app.auth.event

import auth.token.Organization
import client.SessionRecord
import config.ServerConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.AppLogger
import network.paginated.AppConfig
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import signin.strategy.AuthType
import auth.signout.SignOutHandler
import signup.SignUpData
import auth2.EmailLinkRepository
import auth2.TicketConsumer

class SessionManager {

    /**
     * Holds up to 64 events beyond what the slowest subscriber has taken. With no replay,
     * subscribers only see events emitted after they start collecting.
     */
    private val eventBus = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 64)

    val events: SharedFlow<AuthEvent> = eventBus.asSharedFlow()

    /**
     * Read anew from ServerConfig on every access, and null when no session record is stored.
     */
    val activeAccountState: AuthType?
        get() = if (ServerConfig.hasSessionRecord()) ServerConfig.sessionRecord.authType else null

    val sessionConfig: SignUpData?
        get() = if (ServerConfig.hasSessionRecord()) ServerConfig.sessionRecord.signUpData else null

    val authApi: TicketConsumer
        get() = EmailLinkRepository

    /**
     * Never suspends, so non-suspending code can call it. When the buffer is full, tryEmit returns
     * false and the event is dropped after a warning instead of waiting.
     */
    fun emit(event: AuthEvent) {
        if (!eventBus.tryEmit(event)) {
            AppLogger.warn("Dropped auth event due to backpressure: ${event::class.simpleName}")
        }
    }

    /**
     * Turns a failed ApiResult into an Error event that carries its message and throwable.
     */
    private fun emitFailure(failure: ApiResult.Failure) {
        emit(AuthEvent.Error(failure.errorMessage(), failure.throwable))
    }

    /**
     * Called only after a successful mutation. A failed fetch is logged but not emitted, which
     * leaves the locally edited record in place. On success the stored record is replaced by the
     * fetched one, after applySelectedAccount has processed it.
     */
    private suspend fun refreshAfterMutation(
        selectedSessionId: String? = null,
        fallbackSessionConfig: SessionRecord? = null,
    ) {
        val refreshed = SessionRecord.fetch()
        when (refreshed) {
            is ApiResult.Failure -> {
                AppLogger.warn("Client refresh after session mutation failed: ${refreshed.errorMessage()}")
            }

            is ApiResult.Success -> {
                ServerConfig.updateSessionRecord(
                    applySelectedAccount(
                        SessionRecord = refreshed.value as SessionRecord,
                        selectedAccountId = selectedSessionId,
                        fallbackSessionRecord = fallbackSessionConfig,
                    )
                )
            }
        }
    }

    /**
     * Drops the account locally so the record is right even before the refresh returns. If the
     * removed account was active, the first remaining ACTIVE account takes over, else the first
     * remaining account, else null. For example, removing active a from [a, b (not ACTIVE), c
     * (ACTIVE)] gives [b, c] with c active.
     */
    private fun removeAccountFromSession(sessionId: String) {
        if (!ServerConfig.hasSessionRecord()) return
        val b = ServerConfig.sessionRecord
        val accounts = b.accounts.filter { it.id != sessionId }
        val newActiveId = if (b.activeAccountId == sessionId) {
            accounts.firstOrNull { it.status == Organization.Status.ACTIVE }?.id
                ?: accounts.firstOrNull()?.id
        } else {
            b.activeAccountId
        }
        ServerConfig.updateSessionRecord(b.copy(accounts = accounts, activeAccountId = newActiveId))
    }

    /**
     * Puts newAccountState into the account list and makes accountId active. It writes only when
     * accountId appears in the resulting list, so if the organization's id differs from accountId
     * and accountId is absent, nothing is stored.
     */
    private fun replaceAccountInSession(
        accountId: String?,
        newAccountState: Organization?,
        fallbackSessionRecord: SessionRecord?,
        fallbackSessionId: String?,
    ) {
        // Prefers the stored record, so changes made during the request are kept; the snapshot
        // taken before it stands in when none is stored, and with neither nothing is written.
        val b = (if (ServerConfig.hasSessionRecord()) ServerConfig.sessionRecord else fallbackSessionRecord) ?: return
        val accounts = replaceAccountsInList(b.accounts, newAccountState, fallbackSessionId)
        // An empty list can only come from a record with no accounts and a null newAccountState.
        if (accounts.isEmpty()) return
        if (accounts.any { it.id == accountId }) {
            ServerConfig.updateSessionRecord(b.copy(accounts = accounts, activeAccountId = accountId))
        }
    }

    /**
     * Reconciles a freshly fetched record with the pre-request snapshot so that selectedAccountId
     * ends up active. A null selection returns the fetched record unchanged.
     */
    private fun applySelectedAccount(
        SessionRecord: SessionRecord,
        selectedAccountId: String?,
        fallbackSessionRecord: SessionRecord?,
    ): SessionRecord {
        if (selectedAccountId == null) return SessionRecord

        val fallbackAccounts = fallbackSessionRecord?.accounts.orEmpty()
        val SessionRecordAccounts = SessionRecord.accounts
        val hasAccount = SessionRecordAccounts.any { it.id == selectedAccountId }
        val fallbackAccount = fallbackAccounts.firstOrNull { it.id == selectedAccountId }
        // When both records hold the selected account, the fetched entry is merged with the
        // snapshot's entry.
        val accounts = if (hasAccount && fallbackAccount != null) {
            SessionRecordAccounts.map { account ->
                if (account.id == selectedAccountId)
                    mergeAccount(account, fallbackAccount)
                else
                    account
            }
        } else {
            SessionRecordAccounts
        }
        return when {
            // Here the fetched record lacks the selected account but the snapshot has it. Snapshot
            // accounts missing from the fetched list are appended and the selection is made
            // active. For fetched [x] and snapshot [x, y] with y selected, the result is [x, y]
            // with y active. If neither record holds the account, the fetched record is returned
            // as is.
            !hasAccount && fallbackAccount != null -> SessionRecord.copy(
                accounts = accounts + fallbackAccounts.filterNot { fallback ->
                    SessionRecordAccounts.any { it.id == fallback.id }
                },
                activeAccountId = selectedAccountId,
            )

            hasAccount && SessionRecord.activeAccountId != selectedAccountId -> SessionRecord.copy(
                accounts = accounts,
                activeAccountId = selectedAccountId,
            )

            // Only the merge changed something, so the active id is already right and just the
            // list is replaced.
            hasAccount && accounts != SessionRecordAccounts -> SessionRecord.copy(accounts = accounts)
            else -> SessionRecord
        }
    }

    /**
     * Fetched image, style and badge win when non-null and the snapshot fills any gaps, but the
     * name is always the snapshot's.
     */
    private fun mergeAccount(
        account: Organization,
        fallback: Organization,
    ): Organization = account.copy(
        image = account.image ?: fallback.image,
        style = account.style ?: fallback.style,
        name = fallback.name,
        badge = account.badge ?: fallback.badge,
    )

    /**
     * Same fill-in rule as mergeAccount, except the name is the one passed in, which may be null.
     */
    private fun copyAccountWithName(
        account: Organization,
        fallback: Organization,
        name: String?,
    ): Organization = account.copy(
        image = account.image ?: fallback.image,
        style = account.style ?: fallback.style,
        name = name,
        badge = account.badge ?: fallback.badge,
    )

    /**
     * Replaces the entry whose id matches newAccountState, or appends it if none matches. Either
     * way the entry takes newAccountName as its name. A null newAccountState leaves the list
     * untouched.
     */
    private fun replaceAccountsInList(
        accounts: List<Organization>,
        newAccountState: Organization?,
        newAccountName: String?,
    ): List<Organization> {
        if (newAccountState == null) return accounts
        var found = false
        val updated = accounts.map { account ->
            if (account.id == newAccountState.id) {
                found = true
                // Values from newAccountState come first, and the existing entry only fills its
                // null image, style and badge.
                copyAccountWithName(newAccountState, account, newAccountName)
            } else {
                account
            }
        }
        return if (found) updated else updated + newAccountState.copy(name = newAccountName)
    }

    suspend fun signOut(
        sessionId: String? = null,
    ): ApiResult<*> {
        // A null id signs out completely; otherwise the account is removed on the server first
        // and from the local record only after that succeeds.
        val result = if (sessionId == null) {
            SignOutHandler.signOut()
        } else {
            val response = AppConfig.sessionApi.remove(sessionId)
            when (response) {
                is ApiResult.Failure -> ApiResult.failure(response.error)
                is ApiResult.Success -> {
                    // The local removal runs before the refresh, so the record is already without
                    // the account if the fetch fails.
                    removeAccountFromSession(sessionId)
                    refreshAfterMutation(
                        selectedSessionId = null,
                        fallbackSessionConfig = null,
                    )
                    ApiResult.success(Unit)
                }
            }
        }
        // Failures from either branch are emitted once here and then returned.
        if (result is ApiResult.Failure) emitFailure(result)
        return result
    }

    /**
     * A null ticketId is sent as a null map value, and a null locale becomes an empty string.
     * Failures are both emitted and returned.
     */
    suspend fun exchangeTicket(ticketId: String?): ApiResult<*> {
        val result = AppConfig.signInApi.create(
            mapOf("strategy" to "ticket", "ticket" to ticketId, "locale" to ServerConfig.locale.value.orEmpty())
        )
        if (result is ApiResult.Failure) emitFailure(result)
        return result
    }

    suspend fun selectOrganization(
        accountId: String?,
        organizationId: String? = null,
    ): ApiResult<*> {
        // Snapshot taken before the request. It stands in when no record is stored afterwards and
        // supplies account details to applySelectedAccount.
        val fallbackSessionRecord = if (ServerConfig.hasSessionRecord()) ServerConfig.sessionRecord else null
        // A null or blank organizationId for the active session returns it without a request;
        // another session, or none signed in, sends the request with an empty id.
        if (organizationId.isNullOrBlank() && ServerConfig.isSignedIn() && accountId == ServerConfig.activeSession()?.id) {
            // If the user is signed in but activeSession() yields null, the failure below is
            // returned without emitting an event.
            ServerConfig.activeSession()?.let { return ApiResult.success(it) }
            return ApiResult.exceptionFailure(IllegalStateException("Cannot select a personal account without an active session."))
        }

        val result = AppConfig.organizationApi.select(
            accountId,
            organizationId.orEmpty(),
            "select_org"
        )
        return when (result) {
            is ApiResult.Failure -> {
                emitFailure(result)
                result
            }

            is ApiResult.Success -> {
                // The organization's name is passed as fallbackSessionId, which
                // replaceAccountsInList uses as the entry's name.
                replaceAccountInSession(
                    accountId = accountId,
                    newAccountState = result.value as Organization,
                    fallbackSessionRecord = fallbackSessionRecord,
                    fallbackSessionId = (result.value as Organization).name,
                )
                // The record just stored, which holds the updated account, is preferred as the
                // fallback, so the refresh keeps that account even if the fetched list lacks it.
                refreshAfterMutation(
                    selectedSessionId = accountId,
                    fallbackSessionConfig = if (ServerConfig.hasSessionRecord()) ServerConfig.sessionRecord else fallbackSessionRecord,
                )
                result
            }
        }
    }

    /** Makes the given session the active one on the server and stores the refreshed client. */
    suspend fun refreshClientSession(sessionId: String): ApiResult<*> {
        val result = AppConfig.sessionApi.touch(sessionId)
        // A failed touch is returned without an Error event or a refresh, unlike signOut and
        // selectOrganization.
        if (result is ApiResult.Success) refreshAfterMutation(selectedSessionId = sessionId)
        return result
    }

    /**
     * A null code is consumed as an empty string through authApi, which always resolves to
     * EmailLinkRepository.
     */
    suspend fun authorize(code: String?) =
        authApi.consume(code.orEmpty())
}
