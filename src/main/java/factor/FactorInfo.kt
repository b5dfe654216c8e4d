package factor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One way to verify a sign-in step: its strategy, the identifier it goes to and that identifier's id. */
@Serializable
data class FactorInfo(
    @SerialName("strategy") val type: String,
    @SerialName("safe_identifier") val identifier: String? = null,
    @SerialName("id") val id: String? = null,
) {
    /** The identifier, as the factor descriptions show it. */
    val value: String? get() = identifier
}
