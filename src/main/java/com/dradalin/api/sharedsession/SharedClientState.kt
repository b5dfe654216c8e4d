/*
 * Defines the JSON record an app publishes for its peers, and the codec for it. The session,
 * environment and device-token parts are independent, and each may be null. Each part carries its
 * own token and timestamp. decode and encode share one Json instance. instanceIdFor hashes a
 * publishable key with SHA-256 into 64 lowercase hex characters, so equal keys always give equal
 * ids.
 */
package com.dradalin.api.sharedsession

import client.SessionRecord
import environment.Environment
import java.security.MessageDigest
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * What one app publishes to its peers of the same signature: its client with the session, the
 * environment and the device token, each stamped so the newest wins.
 */
@Serializable
data class SharedClientState(
    val version: Int = 1,
    val instanceId: String,
    val session: SyncSnapshot? = null,
    val environment: EnvironmentState? = null,
    val deviceToken: DeviceTokenState? = null,
) {
    enum class SnapshotStatus { SET, CLEARED }

    @Serializable
    data class SyncSnapshot(val status: SnapshotStatus, val token: String, val timestamp: Long?, val session: SessionRecord?)

    @Serializable
    data class EnvironmentState(val token: String, val timestamp: Long, val environment: Environment)

    @Serializable
    data class DeviceTokenState(val status: SnapshotStatus, val token: String, val timestamp: Long, val value: String?)

    companion object {
        /**
         * Unknown keys are skipped, so a record with fields this code does not know still decodes;
         * malformed text still throws.
         */
        private val json = Json { ignoreUnknownKeys = true }

        fun decode(text: String): SharedClientState = json.decodeFromString(serializer(), text)

        fun encode(state: SharedClientState): String = json.encodeToString(serializer(), state)

        /** Apps configured with the same publishable key share one instance id. */
        fun instanceIdFor(publishableKey: String): String =
            MessageDigest.getInstance("SHA-256").digest(publishableKey.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
