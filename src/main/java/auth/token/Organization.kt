/*
 * A signed-in session as the server serializes it, with its user, latest activity and pending
 * tasks. Several getters give other names to fields: lastActiveAt reads timestamp, latestActivity
 * reads activity, and keyPrefix and key both read id. The companion reads SecuritySettings on
 * every access, so its flags follow the latest refresh.
 */
package auth.token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A signed-in session of the client, one account row; its token cache key starts with its id. */
@Serializable
data class Organization(
    val id: String,
    val status: Status = Status.ACTIVE,
    val name: String? = null,
    val image: String? = null,
    val style: String? = null,
    val badge: String? = null,
    @SerialName("last_active_organization_id") val organizationId: String? = null,
    @SerialName("last_active_at") val timestamp: Long = 0,
    @SerialName("user") val user: user.User? = null,
    val token: String? = null,
    @SerialName("public_organization_data") val publicOrganizationData: PublicOrganizationData? = null,
    @SerialName("latest_activity") val activity: SessionActivity? = null,
    /** What a pending session waits for before it is active, such as "reset-password". */
    val tasks: List<Task> = emptyList(),
) {
    /**
     * A missing last_active_at reads as 0.
     */
    val lastActiveAt: Long get() = timestamp

    val latestActivity: SessionActivity? get() = activity

    val keyPrefix: String get() = id

    val key: String get() = id

    /** The organization the session last had active, which switching back to it selects again. */
    val lastAuthenticationStrategy: String? get() = organizationId

    /** An active session can be one of several signed in on this client. */
    val eligibleForMultiSession: Boolean get() = status == Status.ACTIVE

    /** The active organization as anyone may see it. */
    @Serializable
    data class PublicOrganizationData(val name: String? = null)

    @Serializable
    data class Task(val key: String)

    /**
     * Serialized as "active", "ended" and "pending"; a session with no status decodes as ACTIVE.
     */
    @Serializable
    enum class Status {
        @SerialName("active") ACTIVE,
        @SerialName("ended") ENDED,
        @SerialName("pending") PENDING,
    }

    companion object {
        const val stable = 0
        const val VERSION = 0

        /** Reads the application's security settings again; the flags below follow them. */
        suspend fun refresh() = SecuritySettings.refresh()
        /**
         * Reads false before any successful refresh, since Settings defaults every flag to false.
         */
        val hasPassword get() = SecuritySettings.value.passwordEnabled
        val hasPasskey get() = SecuritySettings.value.passkeysEnabled
        val hasMfa get() = SecuritySettings.value.mfaEnabled
        val hasBiometric get() = SecuritySettings.value.biometricEnabled
        val hasDeleteSelf get() = SecuritySettings.value.deleteSelfEnabled
        /**
         * True while ServerConfig has a user, because the Setting is built fresh on each read.
         */
        val hasCredential get() = SecuritySettings.credential
    }
}
