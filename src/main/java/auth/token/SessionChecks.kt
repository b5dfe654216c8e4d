/*
 * Checks on a single session against the client's state and against the server.
 */
package auth.token

import app.generictypes.ApiResult
import config.ServerConfig
import network.paginated.UserSessionsApi

/** What a session still asks of the user. */
enum class OrganizationType { NONE, CHOOSE_ORGANIZATION }

/**
 * A PENDING session maps to CHOOSE_ORGANIZATION, and ACTIVE or ENDED to NONE. isCurrent compares
 * the session id with ServerConfig.session().value, and verifySession returns the server's answer
 * unchanged.
 */
object SessionChecks {
    /** A pending session waits for the user to choose an organization. */
    fun organizationType(session: Organization): OrganizationType =
        if (session.status == Organization.Status.PENDING) OrganizationType.CHOOSE_ORGANIZATION else OrganizationType.NONE

    /** The session is the one this device is signed in with. */
    @JvmStatic
    fun isCurrent(session: Organization): Boolean = session.id == ServerConfig.session().value

    /** Asks the server whether the session is still one of this client's active sessions. */
    suspend fun verifySession(session: Organization): ApiResult<Organization> = UserSessionsApi.verify(session.id)
}
