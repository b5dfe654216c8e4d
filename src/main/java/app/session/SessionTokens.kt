/*
 * Reads a session's token straight from the Organization record; null when none is set.
 */
package app.session

import auth.token.Organization

/** The token that proves a session to the server. */
object SessionTokens {
    fun token(session: Organization): String? = session.token
}
