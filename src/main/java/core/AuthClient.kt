/*
 * Exposes ServerConfig's client record, read afresh on every access.
 */
package core

import client.SessionRecord
import config.ServerConfig

/** The SDK's client: [config] is the client record as last read, with the sign-in in progress. */
object AuthClient {
    val config: SessionRecord get() = ServerConfig.sessionRecord
}
