package passkey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A passkey of the user; times are epoch milliseconds. */
@Serializable
data class Passkey(
    val id: String,
    val name: String,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("last_used_at") val lastUsedAt: Long? = null,
)
